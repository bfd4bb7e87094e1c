package unnamed;

import android.database.Cursor;

/** One friend_entries row, read in the column order getEntries selects. */
public final class EntryRow {
    public final String eventId;

    public EntryRow(Cursor c) {
        this.eventId = c.getString(0);
    }
}
