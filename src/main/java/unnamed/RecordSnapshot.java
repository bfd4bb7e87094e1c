/*
 * Immutable snapshot of a SnapshotFields object. Each field is cast to its declared type when the
 * snapshot is built. A value of the wrong type throws ClassCastException in the constructor, while
 * nulls pass through, so the Boolean and Integer fields may be null. The snapshot keeps each field
 * object the source held, including the SharedResource.
 */
package unnamed;

public final class RecordSnapshot {

    public final String title;
    public final String notes;
    public final String reference;
    public final String label;
    public final SharedResource source;
    public final String key;
    public final Boolean hidden;
    public final Boolean deleted;
    public final Boolean synced;
    public final Integer startMinute;
    public final Integer sortOrder;

    public RecordSnapshot(final SnapshotFields snapshotFields) {
        title = (String) snapshotFields.title;
        notes = (String) snapshotFields.notes;
        reference = (String) snapshotFields.reference;
        label = (String) snapshotFields.label;
        source = (SharedResource) snapshotFields.source;
        key = (String) snapshotFields.key;
        hidden = (Boolean) snapshotFields.hidden;
        deleted = (Boolean) snapshotFields.deleted;
        synced = (Boolean) snapshotFields.synced;
        startMinute = (Integer) snapshotFields.startMinute;
        sortOrder = (Integer) snapshotFields.sortOrder;
    }
}
