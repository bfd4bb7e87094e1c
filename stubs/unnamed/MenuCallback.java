// Stand-in for an AppCompat menu callback type: only the members this project calls.
package unnamed;

public interface MenuCallback {
}
