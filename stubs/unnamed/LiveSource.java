// Stand-in for LiveSource: only the members this project calls.
package unnamed;

public class LiveSource {
}
