/*
 * Runnable for a long press delegate, with the task id choosing the action. Id 0 asks the watched
 * view's parent, if there is one, to stop intercepting touches. Any other id calls a(). Then, for
 * an enabled view that is not long-clickable and when c() returns true, it cancels the view's
 * current touch gesture and sets P.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressTask implements Runnable {
    public final byte taskId;
    public final LongPressDelegate owner;

    public LongPressTask(LongPressDelegate owner, byte taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        long uptimeMillis;
        byte b = this.taskId;
        LongPressDelegate longPressDelegate = this.owner;
        switch (b) {
            case 0:
                ViewParent parent = longPressDelegate.M.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                longPressDelegate.a();
                View view = longPressDelegate.M;
                if (view.isEnabled() && !view.isLongClickable() && longPressDelegate.c()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Action 3 is MotionEvent.ACTION_CANCEL, with down time and event time both
                    // set to now. The view ends its current gesture as if the touch were aborted,
                    // and recycle() returns the event to the pool afterwards.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis = SystemClock.uptimeMillis(), uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    obtain.recycle();
                    longPressDelegate.P = true;
                    return;
                }
                return;
        }
    }
}
