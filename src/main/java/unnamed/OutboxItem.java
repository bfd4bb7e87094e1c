package unnamed;

import android.database.Cursor;

/** One due friend_outbox message, read in the column order getPendingOutbox selects. */
public final class OutboxItem {
    public final String id;

    public OutboxItem(Cursor c) {
        this.id = c.getString(0);
    }
}
