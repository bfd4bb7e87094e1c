// Stand-in for the Health Connect client's call completer (Health Connect is not installed here): only the members this project calls.
package unnamed;

public class ResultCompleter {
}
