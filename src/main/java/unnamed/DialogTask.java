/*
 * Runs from the status dialog's check button. It asks the health client for the latest status, and
 * a consumer bound to this same dialog shows the answer.
 */
package unnamed;

import com.fennolin.app.MainActivity;

// "Check Health Connect" in the status dialog: reads the latest status again into the same dialog.
public final class DialogTask implements Runnable {
    public final byte kind;
    public final MainActivity activity;
    public final AppDialog dialog;

    public DialogTask(MainActivity activity, AppDialog dialog, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.activity.healthClient.readLatest(new HealthStatusConsumer(this.activity, this.dialog, (byte) 0));
    }
}
