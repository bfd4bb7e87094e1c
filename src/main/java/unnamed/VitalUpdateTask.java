/*
 * Updates a VitalMeasurementActivity from a posted task. Mode 0 shows value as an approximate
 * heart rate, such as "~72 bpm", along with the good-signal and stability-check texts. Any other
 * mode treats value as a camera session id and finishes that measurement.
 */
package unnamed;

import com.fennolin.app.VitalMeasurementActivity;

public final class VitalUpdateTask implements Runnable {
    public final byte mode;
    public final VitalMeasurementActivity activity;
    public final int value;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                VitalMeasurementActivity vitalMeasurementActivity = this.activity;
                int[][] levels = VitalMeasurementActivity.STATE_SETS;
                vitalMeasurementActivity.heartRateText.setText("~" + this.value + " bpm");
                vitalMeasurementActivity.signalText.setText("Good signal");
                vitalMeasurementActivity.statusText.setText("Checking measurement stability");
                return;
            default:
                VitalMeasurementActivity vitalMeasurementActivity2 = this.activity;
                int[][] levels2 = VitalMeasurementActivity.STATE_SETS;
                // Only finish if no newer measurement has started since this was posted.
                if (vitalMeasurementActivity2.cameraSessionId == this.value) {
                    vitalMeasurementActivity2.finishMeasurement(this.value);
                    return;
                }
                return;
        }
    }

    /**
     * Arguments are the activity, the value, then the mode byte that run switches on.
     */
    public VitalUpdateTask(VitalMeasurementActivity vitalMeasurementActivity, int value, byte mode) {
        this.mode = mode;
        this.activity = vitalMeasurementActivity;
        this.value = value;
    }
}
