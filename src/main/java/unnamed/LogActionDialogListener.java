package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;

import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;

/**
 * One dialog listener for three log actions, chosen by the mode byte. Mode 0 deletes the log with
 * its photo, mode 1 hides it, and any other mode sets its event time from a "minutes ago" entry.
 * target must be a SheetDialog for modes 0 and 1 and an EditText for the rest, because each case
 * casts it. Every path that writes to the database tells the alarm helper the item's history
 * changed before refreshing the screen.
 */
public final class LogActionDialogListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final MainActivity activity;
    public final KeyEvent.Callback target;
    public final long logId;
    public final long itemId;
    public final String name;
    public final String detail;

    public LogActionDialogListener(MainActivity mainActivity, KeyEvent.Callback callback, long logId, long itemId, String name, String detail, byte b) {
        this.mode = b;
        this.activity = mainActivity;
        this.target = callback;
        this.logId = logId;
        this.itemId = itemId;
        this.name = name;
        this.detail = detail;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                SheetDialog sheetDialog = (SheetDialog) this.target;
                Uri desiredUri = MainActivity.CONTROLLER_URI;
                // The sheet is dismissed before the deletion and the screen change.
                sheetDialog.dismiss();
                // findPhotoPath deletes the log and hands back its photo name, which
                // PhotoStore.delete takes.
                PhotoStore.delete(activity, activity.database.findPhotoPath(this.logId));
                activity.alarmHelper.onHistoryChanged(this.itemId);

                // On screen state 7 the hidden logs screen is shown again so the deleted entry
                // disappears; otherwise the item's pending action is dispatched.
                if (activity.screenState == 7) {
                    activity.showHiddenLogsScreen();
                } else {
                    activity.dispatchPendingAction(this.itemId, this.name, this.detail);
                }
                break;
            case 1:
                SheetDialog sheetDialog2 = (SheetDialog) this.target;
                Uri desiredUri2 = MainActivity.CONTROLLER_URI;
                sheetDialog2.dismiss();
                // The log is only flagged hidden, so a RestoreLogClickListener can later clear the
                // flag.
                activity.database.setHidden(this.logId, true);
                activity.alarmHelper.onHistoryChanged(this.itemId);
                activity.applyEntranceAnimation(activity.rootFrame);
                activity.showToast("Hidden");
                activity.dispatchPendingAction(this.itemId, this.name, this.detail);
                break;
            default:
                EditText editText = (EditText) this.target;
                Uri desiredUri3 = MainActivity.CONTROLLER_URI;
                try {
                    // The text is normalized before parsing. If parsing fails, nothing is written,
                    // because parsing comes before every other step.
                    double parseDouble = Double.parseDouble(TimeFormat.normalize(editText.getText().toString()));
                    // The minutes are converted to milliseconds and rounded. For example, "15"
                    // becomes 900000 ms and "1.5" becomes 90000 ms, and that amount is subtracted
                    // from the current time.
                    long currentTimeMillis = System.currentTimeMillis() - Math.round(parseDouble * 60000.0d);
                    activity.database.setEventTime(this.logId, currentTimeMillis);
                    activity.alarmHelper.onHistoryChanged(this.itemId);
                    // After the time changes, the item's reminder is rescheduled before its detail
                    // screen is shown.
                    activity.scheduleReminder(this.itemId);
                    activity.showItemDetail(this.itemId, this.name, this.detail);
                } catch (NumberFormatException ignored) {
                    // Any input that cannot be parsed as a number shows this prompt and leaves the
                    // dialog's log untouched.
                    activity.showToast("Enter minutes ago");
                }
                break;
        }
    }
}
