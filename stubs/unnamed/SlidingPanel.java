// Stand-in for SlidingPanel: only the members this project calls.
package unnamed;

public class SlidingPanel {
}
