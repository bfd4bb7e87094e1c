/*
 * Runs when the user confirms deleting a performance session. Inside one transaction it removes
 * every child table's rows for the session, then the session row. It then clears the activity's
 * current session and redraws home; the database helper belongs to the activity's repository and
 * is only borrowed here.
 */
package unnamed;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.fennolin.app.PerformanceActivity;

// Confirms "Delete this session?": removes the session with its matches and measurements.
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final PerformanceActivity activity;
    public final PerfSession session;

    public DeleteConfirmListener(PerformanceActivity activity, PerfSession session, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.session = session;
    }

    /**
     * Child rows are deleted by session id before the session row, the same order the backup
     * import clears them, so nothing depends on foreign-key cascades being switched on.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SQLiteDatabase db = this.activity.sessionRepository.dbHelper.getWritableDatabase();
        // One argument array serves every delete, since each one matches on the session's id
        // alone.
        String[] args = {this.session.id};
        // The deletes are all-or-nothing: if any throws, endTransaction runs without
        // setTransactionSuccessful and everything rolls back, leaving no half-deleted session.
        db.beginTransaction();
        try {
            for (String table : new String[]{"perf_physiology", "perf_recovery", "perf_subjective", "perf_attachment", "perf_event", "rocket_match"}) {
                db.delete(table, "session_id=?", args);
            }
            db.delete("perf_session", "id=?", args);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // The id is cleared before renderHome, so home is drawn with no session selected rather
        // than the one just removed.
        this.activity.sessionId = null;
        this.activity.renderHome();
    }
}
