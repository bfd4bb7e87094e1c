// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout: only the members this project calls.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.RefreshListener;

/**
 * Holds one scrolling child; a downward pull that starts while the child is scrolled to its top
 * and goes further than 64dp calls the refresh listener when the finger lifts.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private RefreshListener listener;
    private float startY = -1f;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = getChildCount() > 0 && getChildAt(0).canScrollVertically(-1) ? -1f : event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && startY >= 0f
                && event.getY() - startY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP && startY >= 0f
                && event.getY() - startY > 64 * getResources().getDisplayMetrics().density && listener != null) {
            // The listener is called directly, with no spinner drawn and no refreshing state kept,
            // unlike AndroidX, which shows a spinner until setRefreshing(false).
            listener.onRefresh();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startY = -1f;
        }
        return startY >= 0f;
    }
}
