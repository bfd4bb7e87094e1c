// Stand-in for LayoutBehavior: only the members this project calls.
package unnamed;

public class LayoutBehavior {
}
