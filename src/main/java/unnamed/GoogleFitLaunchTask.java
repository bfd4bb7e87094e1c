package unnamed;

import android.content.Intent;
import android.widget.LinearLayout;

import com.fennolin.app.MainActivity;

/** Once connected, opens Google Fit with its launch intent. */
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
        this.activity.startActivity(this.launch);
    }
}
