// Stand-in for SwipeEntry: only the members this project calls.
package unnamed;

public class SwipeEntry {
}
