/*
 * When its dialog is cancelled, deletes the log entry named by the DayTotals entry id through the
 * activity's database, then clears the activity's activeTimer.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import com.fennolin.app.MainActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;
    public final DayTotals totals;

    public DialogCancelListener(MainActivity activity, DayTotals totals) {
        this.activity = activity;
        this.totals = totals;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        Uri tenantSettingsUri = MainActivity.CONTROLLER_URI;
        MainActivity mainActivity = this.activity;
        // entryId is cast to String, so any other type throws ClassCastException here and the
        // timer is left set.
        mainActivity.database.deleteLog((String) this.totals.entryId);
        mainActivity.activeTimer = null;
    }
}
