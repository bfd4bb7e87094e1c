// Stand-in for WrappedActionModeCallback: only the members this project calls.
package unnamed;

public class WrappedActionModeCallback {
}
