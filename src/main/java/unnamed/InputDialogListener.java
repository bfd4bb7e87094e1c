/*
 * Handles the positive button of a minutes-ago dialog. It parses the field, turns the minutes into
 * an absolute time and stores it on the log row, then lets the alarm helper and the screen react.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fennolin.app.MainActivity;

/**
 * Kind 2 saves the last event as the typed number of minutes before now, then reschedules the
 * item's alarm and refreshes. A blank or unreadable number changes nothing.
 */
public final class InputDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final EditText input;
    public final long logId;
    public final long itemId;
    public final String eventType;
    public final String eventLabel;
    public final byte kind;

    public InputDialogListener(MainActivity activity, EditText input, long logId, long itemId, String eventType, String eventLabel, byte kind) {
        this.activity = activity;
        this.input = input;
        this.logId = logId;
        this.itemId = itemId;
        this.eventType = eventType;
        this.eventLabel = eventLabel;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        double minutes;
        try {
            // Blank text fails parsing too, so the dialog closes with no change.
            minutes = Double.parseDouble(this.input.getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        // Negative minutes would put the event in the future; NaN and infinity have no meaningful
        // millisecond value.
        if (minutes < 0 || Double.isNaN(minutes) || Double.isInfinite(minutes)) {
            return;
        }
        MainActivity activity = this.activity;
        // For example, 1.5 minutes subtracts 90,000 ms from now; the cast drops any fraction of a
        // millisecond.
        activity.database.setEventTime(this.logId, System.currentTimeMillis() - (long) (minutes * 60000.0d));
        // Called after the write, so the rescheduling sees the new event time.
        activity.alarmHelper.onHistoryChanged(this.itemId);
        activity.onEventEdited(this.itemId, this.eventType, this.eventLabel);
    }
}
