/*
 * Click handler for a log's hide or restore action. A hidden log is restored at once: the sheet
 * closes, the hidden flag is cleared, history listeners are told, the root frame animates, and the
 * item's pending action is dispatched. A visible log first gets a confirmation dialog. Its Hide
 * button runs LogActionDialogListener in mode 1, which performs the hide.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class RestoreLogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean isHidden;
    public final SheetDialog dialog;
    public final long logId;
    public final long itemId;
    public final String name;
    public final String detail;

    public RestoreLogClickListener(MainActivity mainActivity, boolean isHidden, SheetDialog sheetDialog, long logId, long itemId, String name, String detail) {
        this.activity = mainActivity;
        this.isHidden = isHidden;
        this.dialog = sheetDialog;
        this.logId = logId;
        this.itemId = itemId;
        this.name = name;
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        Uri desiredUri = MainActivity.CONTROLLER_URI;
        MainActivity activity = this.activity;

        if (this.isHidden) {
            this.dialog.dismiss();
            activity.database.setHidden(this.logId, false);
            activity.alarmHelper.onHistoryChanged(this.itemId);
            activity.applyEntranceAnimation(activity.rootFrame);
            activity.showToast("Restored to history");
            activity.dispatchPendingAction(this.itemId, this.name, this.detail);
        } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            // The title and message are set directly on the builder's DialogParams target.
            DialogParams params = (DialogParams) builder.target;
            params.title = "Hide this log?";
            params.message = "It is removed from your history, calendar, totals and insights \u2014 but not deleted. Unlock Settings \u203a Privacy \u203a Hidden Logs to see or restore it.";
            builder.setNegativeButton("Cancel", null);
            // The same sheet dialog and ids are handed over, so the confirmed hide can dismiss the
            // sheet and refresh the same item.
            builder.setPositiveButton("Hide", new LogActionDialogListener(activity, this.dialog, this.logId, this.itemId, this.name, this.detail, (byte) 1));
            builder.show();
        }
    }
}
