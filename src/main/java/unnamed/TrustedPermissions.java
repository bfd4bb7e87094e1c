/*
 * Immutable set of six visibility switches for one trusted-circle session, filled once through the
 * constructor and read directly from its public final fields.
 */
package unnamed;

/** What one trusted-circle session may see, from trusted_permissions. */
public final class TrustedPermissions {
    public final boolean sharedLogs;
    public final boolean includeAmounts;
    public final boolean includeNotes;
    public final boolean includeVitals;
    public final boolean checkins;
    public final boolean safety;

    /**
     * Six booleans in a row: arguments passed in the wrong order still compile, so every caller
     * must keep exactly this order.
     */
    public TrustedPermissions(boolean sharedLogs, boolean includeAmounts, boolean includeNotes, boolean includeVitals, boolean checkins, boolean safety) {
        this.sharedLogs = sharedLogs;
        this.includeAmounts = includeAmounts;
        this.includeNotes = includeNotes;
        this.includeVitals = includeVitals;
        this.checkins = checkins;
        this.safety = safety;
    }
}
