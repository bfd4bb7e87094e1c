// Stand-in for FoldState: only the members this project calls.
package unnamed;

public class FoldState {
}
