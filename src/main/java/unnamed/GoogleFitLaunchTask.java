/*
 * Runs as a posted task that records where the result of the coming Google Fit visit belongs, then
 * leaves the app. The PendingEntry built from the status area, form, apply callback and sheet goes
 * onto the activity first, so it is already set when MainActivity comes back and looks for the
 * saved reading.
 */
package unnamed;

import android.content.Intent;
import android.widget.LinearLayout;

import com.fennolin.app.MainActivity;

/**
 * Once connected, opens Google Fit with its launch intent; the sheet's status area becomes the
 * entry (currentLog) whose saved reading MainActivity looks up in Health Connect on return.
 */
public final class GoogleFitLaunchTask implements Runnable {
    public final MainActivity activity;
    public final BluetoothDeviceManager form;
    public final TextUpdateRunnable onApply;
    public final DeviceAction sheet;
    public final LinearLayout status;
    public final Intent launch;

    public GoogleFitLaunchTask(MainActivity activity, BluetoothDeviceManager form, TextUpdateRunnable onApply, DeviceAction sheet, LinearLayout status, Intent launch) {
        this.activity = activity;
        this.form = form;
        this.onApply = onApply;
        this.sheet = sheet;
        this.status = status;
        this.launch = launch;
    }

    @Override
    public final void run() {
        // Set before startActivity, because the launch hands control to Google Fit and the entry
        // has to be waiting when the activity resumes.
        this.activity.currentLog = new PendingEntry(this.status, this.form, this.onApply, this.sheet);
        this.activity.startActivity(this.launch);
    }
}
