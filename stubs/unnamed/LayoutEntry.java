// Stand-in for LayoutEntry: only the members this project calls.
package unnamed;

public class LayoutEntry {
}
