// Stand-in for LayoutOwner: only the members this project calls.
package unnamed;

public class LayoutOwner {
}
