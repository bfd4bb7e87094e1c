// Stand-in for ViewDelegate: only the members this project calls.
package unnamed;

public class ViewDelegate {
}
