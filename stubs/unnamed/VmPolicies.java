// Stand-in for Play services' StrictMode relaxation for binding (API 31+): only the members this project calls.
package unnamed;

import android.os.StrictMode;

public final class VmPolicies {
    private VmPolicies() {
    }

    /** The policy builder, allowing the unsafe intent launch a service bind makes. */
    public static StrictMode.VmPolicy.Builder relax(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
