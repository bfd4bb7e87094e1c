// Stand-in for the Health Connect client: only the members this project calls.
package unnamed;

/** The Health Connect client: the app's context and the provider's package name. */
public final class HealthClient {
    public final Object context;
    public final Object packageName;

    public HealthClient(Object context, Object packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    /** Health Connect is not installed on this host. */
    public HealthConnectAvailability getAvailability() {
        return HealthConnectAvailability.UNAVAILABLE;
    }

    /** Hands the consumer what the check found: with Health Connect not installed, that it is unavailable. */
    public void readLatest(java.util.function.Consumer consumer) {
        consumer.accept(new PermissionStatus(HealthPermissionType.HEALTH_CONNECT_UNAVAILABLE, null, 62));
    }
}
