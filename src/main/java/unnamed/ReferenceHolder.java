package unnamed;

import android.database.Cursor;

/**
 * One row of trusted_pings, read in the column order SessionStore selects it: ping_id, session_id,
 * direction, state, response, created, expires.
 */
public final class ReferenceHolder {
    public final String id;
    // The row's key is its ping id.
    public final String key;
    public final String sessionId;
    public final String direction;
    public final String state;
    // The notifier reads the ping's state under this name.
    public final String status;
    public final long expires;

    public ReferenceHolder(Cursor c) {
        this.id = c.getString(0);
        this.key = this.id;
        this.sessionId = c.getString(1);
        this.direction = c.getString(2);
        this.state = c.getString(3);
        this.status = this.state;
        this.expires = c.getLong(6);
    }
}
