/*
 * When a time is picked, it is checked against the current clock. A time in the future only shows
 * a toast and changes nothing. Any other time is written to the log, the alarm helper is told the
 * item's history changed, and the item's pending action is dispatched again.
 */
package unnamed;

import android.net.Uri;

import com.fennolin.app.MainActivity;

/** A TimeCallback that moves a log's event time, rejecting times in the future. */
public final class EventTimeCallback implements TimeCallback {
    public final MainActivity activity;
    public final long logId;
    public final long itemId;
    public final String name;
    public final String detail;

    public EventTimeCallback(MainActivity mainActivity, long logId, long itemId, String name, String detail) {
        this.activity = mainActivity;
        this.logId = logId;
        this.itemId = itemId;
        this.name = name;
        this.detail = detail;
    }

    @Override
    public final void onTimeSelected(long j) {
        Uri desiredUri = MainActivity.CONTROLLER_URI;
        long currentTimeMillis = System.currentTimeMillis();
        MainActivity activity = this.activity;

        // The check is strict, so a time equal to the current millisecond is accepted.
        if (j > currentTimeMillis) {
            activity.showToast("Event time cannot be in the future.");
        } else {
            activity.database.setEventTime(this.logId, j);
            activity.alarmHelper.onHistoryChanged(this.itemId);
            activity.dispatchPendingAction(this.itemId, this.name, this.detail);
        }
    }
}
