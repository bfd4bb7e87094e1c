// Stand-in for the Health Connect client: only the members this project calls.
package unnamed;

import java.util.function.Consumer;

/** The Health Connect client: the app's context and the provider's package name. */
public final class HealthClient {
    public final Object context;
    public final Object packageName;

    public HealthClient(Object context, Object packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    /** Health Connect is not installed here. */
    public HealthConnectAvailability getAvailability() {
        return HealthConnectAvailability.UNAVAILABLE;
    }

    /** Hands the callback the latest status: with no Health Connect, always unavailable. */
    public void readLatest(Consumer callback) {
        callback.accept(new PermissionStatus(HealthPermissionType.HEALTH_CONNECT_UNAVAILABLE, null, 62));
    }
}
