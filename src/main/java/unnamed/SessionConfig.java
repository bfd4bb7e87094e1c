/*
 * Copies five values from a RestoreManager into final fields, casting each to its setting or
 * Integer type. If a source field holds another type, construction throws ClassCastException.
 */
package unnamed;

public final class SessionConfig {
    public final PrimarySetting primary;
    public final SecondarySetting secondary;
    public final TertiarySetting tertiary;
    public final Integer primaryCode;
    public final Integer secondaryCode;

    public SessionConfig(RestoreManager restoreManager) {
        this.primary = (PrimarySetting) restoreManager.context;
        this.secondary = (SecondarySetting) restoreManager.prefs;
        this.tertiary = (TertiarySetting) restoreManager.archiveReader;
        this.primaryCode = (Integer) restoreManager.stagingDir;
        this.secondaryCode = (Integer) restoreManager.pendingManifest;
    }
}
