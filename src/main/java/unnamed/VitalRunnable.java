/*
 * Runs one deferred call chosen by mode with two int arguments. Mode 0 passes them to the
 * activity's updateStatus and mode 1 to updateProgress. Every other mode treats the target as a
 * SizeState and copies the arguments into primary and secondary.
 */
package unnamed;

import com.fennolin.app.VitalMeasurementActivity;

public final class VitalRunnable implements Runnable {
    public final byte mode;
    public final Object target;
    public final int firstArg;
    public final int secondArg;

    public VitalRunnable(Object target, int firstArg, int secondArg, byte mode) {
        this.mode = mode;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                VitalMeasurementActivity activity = (VitalMeasurementActivity) target;
                int[][] thresholds = VitalMeasurementActivity.STATE_SETS;
                activity.updateStatus(firstArg, secondArg);
                return;
            }
            case 1: {
                VitalMeasurementActivity activity = (VitalMeasurementActivity) target;
                int[][] thresholds = VitalMeasurementActivity.STATE_SETS;
                activity.updateProgress(firstArg, secondArg);
                return;
            }
            default: {
                SizeState state = (SizeState) target;
                boolean changed;
                changed = false;
                // onChanged fires at most once, and only if a field actually changed. For example,
                // with primary 3 and secondary 5, arguments 3 and 7 update only secondary and
                // trigger one call.
                if (state.primary != firstArg) {
                    state.primary = firstArg;
                    changed = true;
                }
                if (state.secondary != secondArg) {
                    state.secondary = secondArg;
                    changed = true;
                }
                if (changed) {
                    state.onChanged();
                }
                return;
            }
        }
    }
}
