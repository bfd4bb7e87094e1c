// Stand-in for ViewHandle: only the members this project calls.
package unnamed;

public class ViewHandle {
}
