/*
 * Holds the activity, the shared array, the time button and a kind byte for a time-pick callback.
 */
package unnamed;

import com.fennolin.app.MainActivity;

/**
 * Kind 4 is the custom event time's date-picker callback: the picked time goes into slot 0 of the
 * shared array and the time button shows it.
 */
public final class Releasable2 implements TimeCallback {
    public final MainActivity activity;
    public final long[] ids;
    public final StyledButton button;
    public final byte kind;

    public Releasable2(MainActivity activity, long[] ids, StyledButton button, byte kind) {
        this.activity = activity;
        this.ids = ids;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onTimeSelected(long time) {
        // ids is shared with the caller, so writing slot 0 is how the picked time reaches it, and
        // the array needs at least one slot.
        this.ids[0] = time;
        // formatTime gets the current time as the reference for how the picked time is shown.
        this.button.setText("Time                                      " + DateKeys.formatTime(time, System.currentTimeMillis()) + "  ›");
    }

    // The picker callback holds no resource, so there is nothing to release or to be told of.
    public void release() {
    }

    public void notifyReleased() {
    }
}
