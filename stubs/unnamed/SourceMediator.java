// Stand-in for SourceMediator: only the members this project calls.
package unnamed;

public class SourceMediator {
}
