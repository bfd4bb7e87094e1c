// Stand-in for LayoutSpan: only the members this project calls.
package unnamed;

public class LayoutSpan {
}
