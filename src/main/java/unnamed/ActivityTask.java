/*
 * A Runnable that carries a progress value and its label to the vitals activity, so a worker
 * thread can hand the display update to the UI thread.
 */
package unnamed;

import com.fennolin.app.VitalMeasurementActivity;

/** Shows a progress value and its label on the vitals screen; posted to the UI thread. */
public class ActivityTask implements Runnable {
    public final VitalMeasurementActivity activity;
    public final String label;
    public final int progress;
    public final byte kind;

    public ActivityTask(VitalMeasurementActivity activity, String label, int progress, byte kind) {
        this.activity = activity;
        this.label = label;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This runs on whichever thread runs the task, so posting it to the UI thread is the
        // caller's job.
        this.activity.setProgress(this.progress, this.label);
    }
}
