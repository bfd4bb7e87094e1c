/*
 * Updates the widgets first, then opens its own database helper to sync the live timer
 * notifications.
 */
package unnamed;

import android.content.Context;

/**
 * After a tag changed the logs: redraws the widgets and brings the live timer notifications up to
 * date.
 */
public final class RefreshTask implements Runnable {
    public final Context context;
    public final byte kind;

    public RefreshTask(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        WidgetUpdater.update(context);
        DatabaseHelper db = new DatabaseHelper(context, 0);
        // The helper is closed in finally, so it is released even when the sync throws.
        try {
            LiveTimerNotifications.syncNotifications(context, db, true);
        } finally {
            db.close();
        }
    }
}
