package unnamed;

import android.database.Cursor;

/** One row of events, read in DatabaseHelper.EVENT_COLS order. */
public final class EventRecord extends LogEntry {
    public final long eventId;
    public final long time;
    public final long timestamp;
    public final long loggedAt;
    public final String amount;
    public final String note;
    public final String notes;
    public final String type;
    public final String title;
    public final String state;
    public final String tags;
    public final String photoPath;
    /** The heart rate of the EVENT snapshot, or null. */
    public final Integer heartRate;
    public final Integer pulse;
    public final Integer score;

    public EventRecord(Cursor c) {
        super(c.getLong(0), c.getLong(1), c.getString(3), c.getString(4), c.getLong(2));
        this.eventId = id;
        this.time = timestampMs;
        this.timestamp = timestampMs;
        this.loggedAt = timestampMs;
        this.amount = quantity;
        this.note = c.getString(5);
        this.notes = note;
        this.type = c.getString(6);
        this.title = type;
        this.state = c.getString(7);
        this.tags = c.getString(8);
        this.photoPath = c.getString(9);
        this.heartRate = c.isNull(10) ? null : c.getInt(10);
        this.pulse = heartRate;
        this.score = heartRate;
    }
}
