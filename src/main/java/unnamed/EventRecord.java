/*
 * Reads an events row into the LogEntry fields plus the event's own text columns and score.
 */
package unnamed;

import android.database.Cursor;

/** One row of events, read in DatabaseHelper.EVENT_COLS order. */
public final class EventRecord extends LogEntry {
    public final String note;
    public final String title;
    public final String state;
    public final String tags;
    public final String photoPath;
    /** The heart rate of the EVENT snapshot, or null. */
    public final Integer score;

    public EventRecord(Cursor c) {
        // Columns 0, 1, 3, 4 and then 2 are passed, so column 2 is the fifth LogEntry argument,
        // not the third.
        super(c.getLong(0), c.getLong(1), c.getString(3), c.getString(4), c.getLong(2));
        this.note = c.getString(5);
        this.title = c.getString(6);
        this.state = c.getString(7);
        this.tags = c.getString(8);
        this.photoPath = c.getString(9);
        // isNull is checked first so a missing score stays null rather than whatever getInt gives
        // for null.
        this.score = c.isNull(10) ? null : c.getInt(10);
    }
}
