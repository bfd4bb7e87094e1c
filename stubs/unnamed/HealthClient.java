// Stand-in for the Health Connect client: only the members this project calls.
package unnamed;

import java.util.List;

/** The Health Connect client: the app's context and the provider's package name. */
public final class HealthClient {
    /**
     * The heart-rate records in this host's Health Connect, readable by the app: null while Health
     * Connect is not installed, as it is here; only a test's own call hands it records.
     */
    public static List<HeartRateEntry> records;

    public final Object context;
    public final Object packageName;

    public HealthClient(Object context, Object packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public HealthConnectAvailability getAvailability() {
        return records == null ? HealthConnectAvailability.UNAVAILABLE : HealthConnectAvailability.AVAILABLE;
    }

    /**
     * Hands the consumer what the check found: unavailable while Health Connect is not installed;
     * else the newest record, with the number of Mi Fitness records of the past 24 hours.
     */
    public void readLatest(java.util.function.Consumer consumer) {
        if (records == null) {
            consumer.accept(new PermissionStatus(HealthPermissionType.HEALTH_CONNECT_UNAVAILABLE, null, 62));
            return;
        }
        HeartRateEntry latest = null;
        int recent = 0;
        for (HeartRateEntry record : records) {
            if (latest == null || record.measuredAt > latest.measuredAt) {
                latest = record;
            }
            if ("com.xiaomi.wearable".equals(record.sourceName) && record.measuredAt > System.currentTimeMillis() - 86400000L) {
                recent++;
            }
        }
        consumer.accept(latest == null ? new PermissionStatus(HealthPermissionType.CONNECTED_NO_DATA, null, 62)
                : new PermissionStatus(HealthPermissionType.CONNECTED_DATA_AVAILABLE, latest, recent, null));
    }
}
