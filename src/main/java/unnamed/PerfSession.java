/*
 * Copies selected perf_session columns from the cursor's current row into immutable fields.
 */
package unnamed;

import android.database.Cursor;

/** One row of perf_session, read in SessionStore.PERF_SESSION_COLS order. */
public final class PerfSession {
    public final String id;
    public final String status;
    public final String title;
    public final long startedElapsed;
    public final long endedAt;
    public final String playlist;
    public final long endedElapsed;

    public PerfSession(Cursor c) {
        this.id = c.getString(0);
        // Columns are read by index, and some are skipped (1, 4 to 6, 9, 10, 12 to 19), so the
        // select order must keep these positions.
        this.status = c.getString(2);
        this.title = c.getString(3);
        // Unset times are NULL and read as 0.
        this.startedElapsed = c.getLong(7);
        this.endedAt = c.getLong(8);
        this.playlist = c.getString(11);
        this.endedElapsed = c.getLong(20);
    }
}
