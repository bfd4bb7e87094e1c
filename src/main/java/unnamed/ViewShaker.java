/*
 * Nudges a view around its resting spot, moving it to the next of eight offsets each time an event
 * is reported. A step counter picks the offset, and the event's first argument decides between
 * jumping there and animating over one second.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class ViewShaker implements Scheduler {
    public final View view;
    public final int amplitude;
    public int step;

    public ViewShaker(LinearLayout view) {
        int resolvedAmplitude = 0;
        if (view != null) {
            // Four density-independent pixels, at least 1: density 2.75 gives 11; a null view
            // keeps 0.
            resolvedAmplitude = Math.max(1, Math.round(
                    view.getResources().getDisplayMetrics().density * 4f));
        }
        this.view = view;
        this.amplitude = Math.max(0, resolvedAmplitude);
    }

    @Override
    public final void reportEvent(int bytes, long numPackets) {
        if (view == null) {
            return;
        }
        int pointIndex = step;
        step += 1;
        int magnitude = Math.max(0, amplitude);
        int[] position;
        // Cycles through eight offsets around the original position.
        switch (Math.floorMod(pointIndex, 8)) {
            // Offsets go clockwise from top-left because y grows downward; floorMod keeps the
            // index in 0 to 7 even if step overflows negative, and step 9 lands on case 1.
            case 0: position = new int[]{-magnitude, -magnitude}; break;
            case 1: position = new int[]{0, -magnitude}; break;
            case 2: position = new int[]{magnitude, -magnitude}; break;
            case 3: position = new int[]{magnitude, 0}; break;
            case 4: position = new int[]{magnitude, magnitude}; break;
            case 5: position = new int[]{0, magnitude}; break;
            case 6: position = new int[]{-magnitude, magnitude}; break;
            default: position = new int[]{-magnitude, 0};
        }
        // Cancelled first so an earlier animation cannot keep moving the view after a jump or
        // retarget.
        view.animate().cancel();
        if (bytes == 2 || bytes == 1) {
            view.setTranslationX(position[0]);
            view.setTranslationY(position[1]);
        } else {
            view.animate().translationX(position[0]).translationY(position[1]).setDuration(1000L).start();
        }
    }

    @Override
    public final void reset() {
        if (view != null) {
            view.animate().cancel();
        }
    }

    @Override
    public final long computeBackoff(int elapsedMs, long durationMs) {
        // Fixed one-minute backoff, whatever the arguments.
        return 60_000L;
    }
}
