package unnamed;

import android.database.Cursor;

/** One row of perf_session, read in SessionStore.PERF_SESSION_COLS order. */
public final class PerfSession {
    public final String id;
    public final String status;
    public final String playlist;

    public PerfSession(Cursor c) {
        this.id = c.getString(0);
        this.status = c.getString(2);
        this.playlist = c.getString(11);
    }
}
