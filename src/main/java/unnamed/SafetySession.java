/*
 * An immutable safety-session record, built either from explicit values or from the cursor's
 * current row.
 */
package unnamed;

import android.database.Cursor;

/** One row of safety_sessions, read in the column order SessionStore selects. */
public final class SafetySession {
    public final String safetyId;
    public final String sessionId;
    public final String direction;
    public final String state;
    public final long started;
    public final long ends;
    public final long intervalMs;
    public final long lastCheckin;
    public final String statusText;
    public final boolean shareItem;
    public final boolean shareLast;
    public final boolean shareAmount;
    public final String detail;

    public SafetySession(String safetyId, String sessionId, String direction, String state, long started, long ends, long intervalMs, long lastCheckin, String statusText, boolean shareItem, boolean shareLast, boolean shareAmount, String detail) {
        this.safetyId = safetyId;
        this.sessionId = sessionId;
        this.direction = direction;
        this.state = state;
        this.started = started;
        this.ends = ends;
        this.intervalMs = intervalMs;
        this.lastCheckin = lastCheckin;
        this.statusText = statusText;
        this.shareItem = shareItem;
        this.shareLast = shareLast;
        this.shareAmount = shareAmount;
        this.detail = detail;
    }

    public SafetySession(Cursor c) {
        // Columns 0 to 12 map to the constructor arguments in order, and columns 9 to 11 are ints
        // in which any non-zero value means true, so the select must keep this order.
        this(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getLong(4), c.getLong(5), c.getLong(6), c.getLong(7), c.getString(8),
                c.getInt(9) != 0, c.getInt(10) != 0, c.getInt(11) != 0, c.getString(12));
    }
}
