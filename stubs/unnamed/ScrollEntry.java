// Stand-in for ScrollEntry: only the members this project calls.
package unnamed;

public class ScrollEntry {
}
