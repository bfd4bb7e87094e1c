/*
 * Drives horizontal swipe-to-dismiss for one child view of a SwipeDismissBehavior. Capture records
 * the pointer and the child's starting left edge in shared fields. Dragging is clamped relative to
 * that edge, and the child fades as it moves. Release either settles the child back at the start
 * or moves it one width aside, marking it for dismissal. The value of behavior.d selects which
 * sides the child may move to.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends ViewDragCallback {
    /**
     * The child's left edge at capture, used as the origin for clamping, fading and settling.
     */
    public int capturedLeft;
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer owns the drag.
     */
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    // The allowed range depends on the swipe direction and on the layout direction.
    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        WeakHashMap weakHashMap = DrawableStyleHelper.viewMap;
        boolean isRtl = child.getLayoutDirection() == 1;
        byte direction = this.behavior.d;
        int minLeft;
        int maxLeft;
        // With d 0, left-to-right layout allows [capturedLeft, capturedLeft+width] and
        // right-to-left allows [capturedLeft-width, capturedLeft]. With d 1 the sides are
        // reversed, and any other value allows both sides. For example, capturedLeft 0, width 200,
        // d 0 and left-to-right clamp -50 to 0 and 250 to 200.
        if (direction == 0) {
            minLeft = this.capturedLeft;
            if (isRtl) {
                minLeft -= child.getWidth();
                maxLeft = this.capturedLeft;
            } else {
                maxLeft = child.getWidth() + minLeft;
            }
        } else {
            minLeft = this.capturedLeft;
            if (direction == 1) {
                if (isRtl) {
                    maxLeft = child.getWidth() + minLeft;
                } else {
                    minLeft -= child.getWidth();
                    maxLeft = this.capturedLeft;
                }
            } else {
                minLeft -= child.getWidth();
                maxLeft = this.capturedLeft + child.getWidth();
            }
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // The drag range is one full child width.
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.capturedLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // behavior.c is true only for the duration of the requestDisallowInterceptTouchEvent
            // call.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float width = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Fading starts at width × behavior.e and ends at width × behavior.f. With width 200, e
        // 0.1 and f 0.6, a distance of 70 gives an alpha of 1 − 50/100 = 0.5.
        float fadeStart = width * swipeDismissBehavior.e;
        float fadeEnd = child.getWidth() * swipeDismissBehavior.f;
        float distance = Math.abs(left - this.capturedLeft);
        // Distances at or beyond either bound are handled first, so an equal start and end never
        // reach the division.
        if (distance <= fadeStart) {
            child.setAlpha(1.0f);
        } else if (distance >= fadeEnd) {
            child.setAlpha(0.0f);
        } else {
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        this.activePointerId = -1;
        int width = child.getWidth();
        boolean dismiss = false;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int left;
        settle:
        {
            // A nonzero velocity decides the outcome by direction. A zero velocity decides it by
            // distance, where less than half the width snaps back; with width 200 an offset of 99
            // returns and 100 dismisses.
            if (xvel != 0.0f) {
                WeakHashMap weakHashMap = DrawableStyleHelper.viewMap;
                boolean isRtl = child.getLayoutDirection() == 1;
                byte direction = swipeDismissBehavior.d;
                // A fling against the allowed swipe direction snaps back.
                if (direction != 2 && (direction == 0 ? isRtl ? !(xvel < 0.0f) : !(xvel > 0.0f)
                        : direction != 1 || (isRtl ? !(xvel > 0.0f) : !(xvel < 0.0f)))) {
                    left = this.capturedLeft;
                    break settle;
                }
            } else {
                int offset = child.getLeft() - this.capturedLeft;
                int threshold = Math.round(child.getWidth() * 0.5f);
                if (Math.abs(offset) < threshold) {
                    left = this.capturedLeft;
                    break settle;
                }
            }
            // A leftward fling always goes one width left. Otherwise the child goes one width
            // toward the side it currently sits on relative to its start.
            if (!(xvel < 0.0f)) {
                int currentLeft = child.getLeft();
                int startLeft = this.capturedLeft;
                if (currentLeft >= startLeft) {
                    left = startLeft + width;
                } else {
                    left = this.capturedLeft - width;
                }
            } else {
                left = this.capturedLeft - width;
            }
            dismiss = true;
        }
        // The cleanup task is posted only while behavior.a reports that settling continues, and it
        // carries whether the child was dismissed.
        if (swipeDismissBehavior.a.settleCapturedViewAt(left, child.getTop())) {
            ActivityCleanupTask activityCleanupTask = new ActivityCleanupTask(swipeDismissBehavior, child, dismiss);
            WeakHashMap weakHashMap = DrawableStyleHelper.viewMap;
            child.postOnAnimation(activityCleanupTask);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A new capture is refused while another pointer owns the drag, and it also requires
        // behavior.v() to return true.
        int pointer = this.activePointerId;
        return (pointer == -1 || pointer == pointerId) && this.behavior.v();
    }
}
