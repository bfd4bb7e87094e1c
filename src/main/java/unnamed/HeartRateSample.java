/*
 * Holds one row's sixteen columns as immutable fields, built either directly or from a cursor
 * already positioned on a row.
 */
package unnamed;

import android.database.Cursor;

/** One heart-rate reading, as stored in heart_rate_samples (DatabaseHelper.SAMPLE_COLS order). */
public final class HeartRateSample {
    public final long id;
    public final int kind;
    public final double bpm;
    public final String unit;
    public final long timestamp;
    public final String sourceId;
    public final String source;
    public final int sourceKind;
    public final String sourceName;
    public final String dedupeKey;
    public final String deviceTag;
    public final long itemId;
    public final long eventId;
    public final String sessionId;
    public final double confidence;
    public final long receivedAt;

    public HeartRateSample(long id, int kind, double bpm, String unit, long timestamp, String sourceId, String source, int sourceKind, String sourceName, String dedupeKey, String deviceTag, long itemId, long eventId, String sessionId, double confidence, long receivedAt) {
        this.id = id;
        this.kind = kind;
        this.bpm = bpm;
        this.unit = unit;
        this.timestamp = timestamp;
        this.sourceId = sourceId;
        this.source = source;
        this.sourceKind = sourceKind;
        this.sourceName = sourceName;
        this.dedupeKey = dedupeKey;
        this.deviceTag = deviceTag;
        this.itemId = itemId;
        this.eventId = eventId;
        this.sessionId = sessionId;
        this.confidence = confidence;
        this.receivedAt = receivedAt;
    }

    /**
     * Reads by position, not by column name, so the query must select its columns in exactly this
     * order; adding or moving a column in the select list shifts every later field.
     */
    public HeartRateSample(Cursor c) {
        // Unlike ItemRecord, no column is checked with isNull here, so numeric columns such as
        // itemId, eventId and confidence take whatever the cursor returns for them.
        this(c.getLong(0), c.getInt(1), c.getDouble(2), c.getString(3), c.getLong(4), c.getString(5), c.getString(6), c.getInt(7), c.getString(8),
                c.getString(9), c.getString(10), c.getLong(11), c.getLong(12), c.getString(13), c.getDouble(14), c.getLong(15));
    }
}
