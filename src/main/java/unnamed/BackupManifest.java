/*
 * An immutable record of a backup's self-description, filled once and then only read. The format
 * and schema versions tell a reader which archive and database layout it holds, and the counts
 * give how many items and events it carries.
 */
package unnamed;

/** What a backup archive says about itself: format, app version, schema, time and counts. */
public final class BackupManifest {
    public final int formatVersion;
    public final String appVersionName;
    public final int schemaVersion;
    public final long createdAt;
    public final int itemCount;
    public final int eventCount;

    public BackupManifest(int formatVersion, String appVersionName, int schemaVersion, long createdAt, int itemCount, int eventCount) {
        this.formatVersion = formatVersion;
        this.appVersionName = appVersionName;
        this.schemaVersion = schemaVersion;
        this.createdAt = createdAt;
        this.itemCount = itemCount;
        this.eventCount = eventCount;
    }
}
