/*
 * Copies one trusted_pings row from the cursor's current position into immutable fields.
 */
package unnamed;

import android.database.Cursor;

/**
 * One row of trusted_pings, read in the column order SessionStore selects it: ping_id, session_id,
 * direction, state, response, created, expires.
 */
public final class ReferenceHolder {
    public final String id;
    public final String sessionId;
    public final String direction;
    public final String state;
    public final String response;
    public final long expires;

    public ReferenceHolder(Cursor c) {
        this.id = c.getString(0);
        this.sessionId = c.getString(1);
        this.direction = c.getString(2);
        this.state = c.getString(3);
        this.response = c.getString(4);
        // Column 5 (created) is skipped, so expires must stay at index 6.
        this.expires = c.getLong(6);
    }
}
