/*
 * Captures which MainActivity screen to show, with the values it needs, so that screen can be
 * built later from a queued run. The flags pick the target, and the time, string and note are used
 * only for the item detail view.
 */
package unnamed;

import com.fennolin.app.MainActivity;

public final class DeferredActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean isNew;
    public final boolean lastEventTime;
    public final String note;
    public final String timestamp;
    public final long timestamp2;

    public DeferredActivityRunnable(MainActivity activity, boolean isNew, boolean lastEventTime, long timestamp2, String timestamp, String note) {
        this.activity = activity;
        this.isNew = isNew;
        this.lastEventTime = lastEventTime;
        this.timestamp2 = timestamp2;
        this.timestamp = timestamp;
        this.note = note;
    }

    @Override
    public final void run() {
        // isNew is tested first, so it wins when both flags are true; lastEventTime is used only
        // as a flag here.
        if (this.isNew) {
            this.activity.renderLast24Hours();
        } else if (this.lastEventTime) {
            this.activity.buildDashboard();
        } else {
            // With both flags false, the item detail opens with the stored values.
            this.activity.showItemDetail(this.timestamp2, this.timestamp, this.note);
        }
    }
}
