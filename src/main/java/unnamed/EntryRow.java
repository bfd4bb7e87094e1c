/*
 * Holds one row's values, copied from the cursor's current position at construction.
 */
package unnamed;

import android.database.Cursor;

/** One friend_entries row, read in the column order getEntries selects. */
public final class EntryRow {
    public final String eventId;
    public final String participantLabel;
    public final String amount;
    public final String unit;
    public final String note;
    public final long occurred;

    public EntryRow(Cursor c) {
        this.eventId = c.getString(0);
        // Index 1 is skipped, so the query must keep the getEntries column order or every later
        // field shifts.
        this.participantLabel = c.getString(2);
        this.amount = c.getString(3);
        this.unit = c.getString(4);
        this.note = c.getString(5);
        this.occurred = c.getLong(6);
    }
}
