// Stand-in for a library listener interface: only the members this project calls.
package unnamed;

public interface Listener {
}
