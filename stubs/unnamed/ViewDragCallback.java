// Stand-in for AndroidX ViewDragHelper.Callback: only the members this project calls.
package unnamed;

import android.view.View;

/** Drag callbacks: each answers the drag-helper default unless a subclass overrides it. */
public abstract class ViewDragCallback {
    public abstract boolean tryCaptureView(View child, int pointerId);

    public int clampViewPositionHorizontal(View child, int left) {
        return 0;
    }

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public void onViewPositionChanged(View changedView, int left, int top) {
    }

    public void onViewReleased(View releasedChild, float xvel, float yvel) {
    }
}
