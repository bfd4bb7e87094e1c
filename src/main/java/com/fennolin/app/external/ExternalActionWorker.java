/*
 * Drains the receipts that ExternalActionProvider queued. For each request due now, it marks the
 * receipt FAILED once column 8 reaches five, or else calls logAction again with the stored
 * arguments. A QUEUED result or an exception records the failure and makes the whole run ask
 * WorkManager for a retry, using the backoff set when the work was enqueued; otherwise the run
 * succeeds.
 */
package com.fennolin.app.external;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fennolin.app.FennoLinApp;

import unnamed.ActionResult;
import unnamed.DatabaseHelper;
import unnamed.FriendSessionStore;
import unnamed.TrustedCircleNotifier;

/** Retries queued external log requests; receipts past the retry limit are marked failed. */
public final class ExternalActionWorker extends Worker {
    public ExternalActionWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override public Result doWork() {
        DatabaseHelper db = new DatabaseHelper(getApplicationContext(), 0);
        try {
            boolean retry = false;
            // Row columns: 0 request id, 1 item id, 2 amount, 3 unit, 4 the interval-override flag
            // stored as "1", 5 to 7 source, controller and gesture, and 8 the count checked
            // against the limit.
            for (String[] row : db.getDueRequests(System.currentTimeMillis())) {
                if (Integer.parseInt(row[8]) >= 5) {
                    // The state='QUEUED' condition leaves alone any receipt that has already moved
                    // to another state.
                    synchronized (db) {
                        db.getWritableDatabase().execSQL(
                                "UPDATE external_action_receipts SET state='FAILED',updated=?,last_error=?"
                                        + " WHERE request_id=? AND state='QUEUED'",
                                new Object[]{System.currentTimeMillis(),
                                        DatabaseHelper.formatError("retry_limit", 240, ""), row[0]});
                    }
                    continue;
                }
                try {
                    ActionResult result = db.logAction(row[0], Long.parseLong(row[1]), row[2],
                            row[3], "1".equals(row[4]), row[5], row[6], row[7]);
                    // continue skips the follow-ups, which run only for LOGGED.
                    if ("QUEUED".equals(result.status)) {
                        db.recordFailure(row[0], "still_unavailable");
                        retry = true;
                        continue;
                    }
                    if ("LOGGED".equals(result.status)) {
                        FennoLinApp app = FennoLinApp.instance;
                        if (app != null) app.notifyListeners();
                        try {
                            new FriendSessionStore(getApplicationContext(), (byte) 20)
                                    .onEventAdded(Long.parseLong(row[1]));
                        } catch (RuntimeException ignored) {}
                        try {
                            TrustedCircleNotifier.scheduleSyncSoon(getApplicationContext());
                        } catch (RuntimeException ignored) {}
                    }
                } catch (RuntimeException ex) {
                    // A malformed item id, which raises NumberFormatException, also ends up here
                    // and is recorded against its row.
                    db.recordFailure(row[0], ex.getClass().getSimpleName());
                    retry = true;
                }
            }
            // One retryable row makes the whole run return retry. Rows marked FAILED do not cause
            // a retry.
            return retry ? Result.retry() : Result.success();
        } finally {
            db.close();
        }
    }
}
