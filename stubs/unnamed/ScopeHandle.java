// Stand-in for the coroutine scope handed to a permission result lambda: only the members this project calls.
package unnamed;

public final class ScopeHandle {
}
