/*
 * Carries one row's id, label, detail and note from a sheet dialog to MainActivity, so a tap logs
 * an event right away. onClick first forwards the view to onViewClick, then dismisses the dialog,
 * and only after that calls logEventNow with the four stored values.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class ActionDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SheetDialog dialog;
    public final long rowId;
    public final String label;
    public final String detail;
    public final String note;

    public ActionDialogClickListener(MainActivity mainActivity, SheetDialog sheetDialog, long rowId, String label, String detail, String note) {
        this.activity = mainActivity;
        this.dialog = sheetDialog;
        this.rowId = rowId;
        this.label = label;
        this.detail = detail;
        this.note = note;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = MainActivity.CONTROLLER_URI;
        MainActivity mainActivity = this.activity;
        mainActivity.onViewClick(view);
        this.dialog.dismiss();
        mainActivity.logEventNow(this.rowId, this.label, this.detail, this.note);
    }
}
