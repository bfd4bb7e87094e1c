// Stand-in for kotlinx.coroutines' REUSABLE_CLAIMED symbol: only the members this project calls.
package unnamed;

public final class Dependency {
    /** The state a reusable continuation holds while it is claimed; compared by identity. */
    public static final StringRemoteCall marker = new StringRemoteCall(null, "REUSABLE_CLAIMED");

    private Dependency() {
    }
}
