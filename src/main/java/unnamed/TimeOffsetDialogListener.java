/*
 * Applies the choice from a four-item time dialog to event logId of item itemId, then notifies the
 * alarm helper and the activity. Index 3 opens a custom entry, and any other index subtracts a
 * preset number of minutes.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fennolin.app.MainActivity;

public final class TimeOffsetDialogListener implements DialogInterface.OnClickListener {
    /**
     * With 0, time is counted back from now and a minutes field is offered. Any other value counts
     * back from the stored event time and offers a date picker.
     */
    public final byte mode;
    public final MainActivity activity;
    public final long logId;
    public final long itemId;
    public final String eventType;
    public final String eventLabel;

    public TimeOffsetDialogListener(MainActivity mainActivity, long logId, long itemId, String eventType, String eventLabel, byte b) {
        this.mode = b;
        this.activity = mainActivity;
        this.logId = logId;
        this.itemId = itemId;
        this.eventType = eventType;
        this.eventLabel = eventLabel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity activity = this.activity;
        long l = this.logId;
        long l1 = this.itemId;
        String s = this.eventType;
        String s1 = this.eventLabel;
        if (this.mode != 0) {
            if (i == 3) {
                EventRecord entry = activity.database.getEvent(l);
                // If the event is missing, the picker starts at the current time.
                activity.showDatePicker(entry == null ? System.currentTimeMillis() : entry.timestamp, new EventTimeCallback(activity, l, l1, s, s1));
            } else {
                // Index 0 gives 10 minutes, 1 gives 30, and any other index except 3 gives 60. For
                // example, index 1 subtracts 30 * 60000 = 1,800,000 ms.
                long minutes = i == 0 ? 10L : i == 1 ? 30L : 60L;
                EventRecord entry = activity.database.getEvent(l);
                long base = entry == null ? System.currentTimeMillis() : entry.timestamp;
                // The result is clamped at 0, so an early timestamp never turns negative.
                activity.database.setEventTime(l, Math.max(0L, base - minutes * 60000L));
                activity.alarmHelper.onHistoryChanged(l1);
                activity.onEventEdited(l1, s, s1);
            }
        }
        else {
            if (i == 3) {
                // 8194: decimal number input
                EditText text = activity.createInputField(8194, "Minutes ago");
                DialogBuilder builder = new DialogBuilder(activity);
                DialogParams params = (DialogParams) builder.target;
                params.title = "Edit last event time";
                params.view = text;
                builder.setNegativeButton("Cancel", null);
                builder.setPositiveButton("Save", new InputDialogListener(activity, text, l, l1, s, s1, (byte) 2));
                builder.show();
            } else {
                long minutes = i == 0 ? 10L : i == 1 ? 30L : 60L;
                // Here the new time is measured from now rather than from the stored event time,
                // and it is not clamped.
                activity.database.setEventTime(l, System.currentTimeMillis() - minutes * 60000L);
                activity.alarmHelper.onHistoryChanged(l1);
                activity.onEventEdited(l1, s, s1);
            }
        }
    }
}
