// Stand-in for Scrollable: only the members this project calls.
package unnamed;

public interface Scrollable {
}
