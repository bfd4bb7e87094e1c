// Stand-in for MenuCallback: only the members this project calls.
package unnamed;

public interface MenuCallback {
}
