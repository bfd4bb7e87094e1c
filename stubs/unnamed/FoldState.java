// Stand-in for a window-layout fold state: only the members this project calls.
package unnamed;

public class FoldState {
}
