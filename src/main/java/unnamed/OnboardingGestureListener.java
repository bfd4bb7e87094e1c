/*
 * Gesture listener whose behaviour depends on a mode byte. Mode 0 claims each down event and turns
 * a long enough, fast enough horizontal fling into a page change on the onboarding activity. Mode
 * 1 consumes double taps. Every other combination of mode and event defers to the default
 * listener.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fennolin.app.OnboardingActivity;

public final class OnboardingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final byte mode;
    public final Object owner;

    public OnboardingGestureListener(Object obj, byte mode) {
        super();
        this.mode = mode;
        this.owner = obj;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (mode) {
            case 1:
                motionEvent.getClass();
                motionEvent.getX();
                motionEvent.getY();
                return true;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        switch (mode) {
            // Returning true on down claims the gesture, so that later events of the same touch,
            // including the fling, keep arriving.
            case 0:
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        switch (mode) {
            case 0:
                OnboardingActivity activity = (OnboardingActivity) owner;
                // If either event is missing, the fling is ignored.
                if (motionEvent == null || motionEvent2 == null) {
                    return false;
                }
                float distance = Math.abs(motionEvent2.getX() - motionEvent.getX());
                int code = OnboardingActivity.defaultCode;
                // A fling counts only if it moved at least 45 dp horizontally and its horizontal
                // speed is at least 250 px/s. For example, 60 dp at -400 px/s qualifies, while 30
                // dp at any speed does not.
                if (!(distance < activity.dp(45)) && !(Math.abs(velocityX) < 250.0f)) {
                    // A swipe to the left (end x smaller than start x) moves forward with +1, and
                    // a swipe to the right moves back with -1.
                    activity.changePage(motionEvent2.getX() < motionEvent.getX() ? 1 : -1);
                    return true;
                }
                return false;
            default:
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
        }
    }
}
