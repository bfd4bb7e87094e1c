// Stand-in for ViewBounds: only the members this project calls.
package unnamed;

public class ViewBounds {
}
