/*
 * Callback for a time picker that edits a logged event: on a pick it writes the new time to the
 * log row, tells alarmHelper the item's history changed, then lets the activity redraw the edited
 * event.
 */
package unnamed;

import com.fennolin.app.MainActivity;

/** Sets a logged event to the picked time, then reschedules the item's alarm and refreshes. */
public final class EventTimeSetListener implements TimeCallback {
    public final MainActivity activity;
    public final long logId;
    public final long itemId;
    public final String eventType;
    public final String eventLabel;

    public EventTimeSetListener(MainActivity activity, long logId, long itemId, String eventType, String eventLabel) {
        this.activity = activity;
        this.logId = logId;
        this.itemId = itemId;
        this.eventType = eventType;
        this.eventLabel = eventLabel;
    }

    @Override
    public void onTimeSelected(long time) {
        MainActivity activity = this.activity;
        // The row is updated before the alarm helper and the screen are told, so both run after
        // the new time is stored.
        activity.database.setEventTime(this.logId, time);
        activity.alarmHelper.onHistoryChanged(this.itemId);
        activity.onEventEdited(this.itemId, this.eventType, this.eventLabel);
    }
}
