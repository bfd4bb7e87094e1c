/*
 * An immutable result of a permission check, built with either constructor and read through its
 * public fields.
 */
package unnamed;

/**
 * What the last Health Connect check found: its type, the latest heart-rate entry with the number
 * of records behind it, and the provider's message for a query error.
 */
public final class PermissionStatus {
    public final HealthPermissionType type;
    public final HeartRateEntry entry;
    public final int recordCount;
    public final String errorMessage;

    /**
     * defaultsMask marks the fields the caller leaves at their defaults: no entry and no records.
     */
    public PermissionStatus(HealthPermissionType type, String errorMessage, int defaultsMask) {
        // Whatever defaultsMask holds, this form always leaves entry null and recordCount 0, so it
        // fits statuses that carry only a type and an errorMessage.
        this.type = type;
        this.entry = null;
        this.recordCount = 0;
        this.errorMessage = errorMessage;
    }

    /** A connected status: the latest entry (null when there is none) and the number of records behind it. */
    public PermissionStatus(HealthPermissionType type, HeartRateEntry entry, int recordCount, String errorMessage) {
        // Nothing here checks the count against the entry, so a null entry with a positive count
        // is stored as given.
        this.type = type;
        this.entry = entry;
        this.recordCount = recordCount;
        this.errorMessage = errorMessage;
    }
}
