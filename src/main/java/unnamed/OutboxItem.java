/*
 * Wraps one outbox row as immutable fields copied from the cursor's current position, reading
 * columns strictly by index 0 to 5.
 */
package unnamed;

import android.database.Cursor;

/** One due friend_outbox message, read in the column order getPendingOutbox selects. */
public final class OutboxItem {
    public final String id;
    public final String sessionId;
    public final String kind;
    public final String entityId;
    public final String payload;
    public final int attempts;

    public OutboxItem(Cursor c) {
        this.id = c.getString(0);
        this.sessionId = c.getString(1);
        this.kind = c.getString(2);
        this.entityId = c.getString(3);
        this.payload = c.getString(4);
        // attempts is read as an int from column 5, and the cursor must already stand on a row.
        this.attempts = c.getInt(5);
    }
}
