/*
 * Handles the confirm button of an entry sheet: it runs the pending save task and, if the shared
 * forcePast flag is set afterwards, closes the sheet and opens the past-entry sheet for the same
 * target.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SheetDialog dialog;
    public final boolean[] forcePast;
    public final long[] scheduleId;
    public final SaveEntryTask saveAction;
    public final String daysJson;
    public final String targetUuid;
    public final long targetId;

    public ConfirmClickListener(MainActivity activity, long[] scheduleId, boolean[] forcePast, SaveEntryTask saveAction, SheetDialog dialog, long targetId, String daysJson, String targetUuid) {
        this.activity = activity;
        this.scheduleId = scheduleId;
        this.forcePast = forcePast;
        this.saveAction = saveAction;
        this.dialog = dialog;
        this.targetId = targetId;
        this.daysJson = daysJson;
        this.targetUuid = targetUuid;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = MainActivity.CONTROLLER_URI;
        // Read before the save task runs.
        long currentScheduleId = scheduleId[0];
        saveAction.run();
        // forcePast and scheduleId are one-slot arrays shared with the creator; the flag is read
        // after run() returns, so it reflects any change made during the save, and the reopened
        // sheet gets the schedule id read before it.
        if (forcePast[0]) {
            dialog.dismiss();
            activity.showAddPastEntrySheet(targetId, daysJson, targetUuid, currentScheduleId);
        }
    }
}
