// Stand-in for ViewDragCallback: only the members this project calls.
package unnamed;

public class ViewDragCallback {
}
