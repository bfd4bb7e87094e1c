// Stand-in for Navigable: only the members this project calls.
package unnamed;

public interface Navigable {
}
