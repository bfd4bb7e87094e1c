// Stand-in for LayoutStyle: only the members this project calls.
package unnamed;

public class LayoutStyle {
}
