/*
 * Click handler that always runs the stored ClickAction first and then opens an editor chosen by
 * mode. Mode 0 opens the check-in editor with the stored log id, end time, label and note plus the
 * fixed "AFTER" argument. Any other mode loads the event for the log id from the activity's
 * database and fills the event editor from that record together with the stored end time, label
 * and note.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class RunnableClickListener implements View.OnClickListener {
    public final byte mode;
    public final MainActivity activity;
    public final ClickAction action;
    public final long logId;
    public final long endTime;
    public final String label;
    public final String note;

    public RunnableClickListener(MainActivity mainActivity, ClickAction clickAction, long logId, long endTime, String label, String note, byte mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.action = clickAction;
        this.logId = logId;
        this.endTime = endTime;
        this.label = label;
        this.note = note;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.mode;
        ClickAction clickAction = this.action;
        switch (b) {
            case 0: {
                Uri uri = MainActivity.CONTROLLER_URI;
                clickAction.run();
                this.activity.showCheckInEditor(this.logId, this.endTime, this.label, this.note, "AFTER");
                return;
            }
            default: {
                Uri uri = MainActivity.CONTROLLER_URI;
                clickAction.run();
                MainActivity mainActivity = this.activity;
                EventRecord event = mainActivity.database.getEvent(this.logId);
                // If no event is found, the click ends quietly, but the action has already run.
                if (event != null) {
                    mainActivity.showEventEditor(event.id, this.endTime, this.label, this.note, event.timestamp, event.title, event.note, event.tags, event.photoPath, event.score);
                    return;
                }
                return;
            }
        }
    }
}
