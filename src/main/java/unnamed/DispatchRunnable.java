/*
 * A single Runnable runs one of three tasks chosen by the kind byte and reads its five untyped
 * slots as that task's arguments. Callers must supply objects of exactly the types each case casts
 * to. Kind 0 rebuilds and pushes app widget views, and kind 1 sizes two side columns around a
 * rectangle inside a view. Any other kind forwards the slots to WorkerUpdater.a.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.work.WorkRequest;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;

import com.fennolin.app.BaseWidgetProvider;
import com.fennolin.app.MainActivity;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DispatchRunnable(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        Object fifthArg = this.fifth;
        Object fourthArg = this.fourth;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (kind) {
            case 0:
                BaseWidgetProvider baseWidgetProvider = (BaseWidgetProvider) firstArg;
                int[] widgetIds = (int[]) secondArg;
                AppWidgetManager appWidgetManager = (AppWidgetManager) thirdArg;
                Context context = (Context) fourthArg;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) fifthArg;
                // The finally block finishes the broadcast's pending result even if building a
                // widget's views throws, which releases the receiver.
                try {
                    int length = widgetIds.length;
                    for (int index = 0; index < length; index++) {
                        int widgetId = widgetIds[index];
                        // Each widget id gets fresh state from WidgetDataLoader and its own view
                        // tree.
                        appWidgetManager.updateAppWidget(widgetId, baseWidgetProvider.createViews(context, widgetId, WidgetDataLoader.buildWidgetState(context, widgetId)));
                    }
                    return;
                } finally {
                    pendingResult.finish();
                }
            case 1:
                MainActivity mainActivity = (MainActivity) firstArg;
                View view = (View) secondArg;
                LinearLayout leftLayout = (LinearLayout) thirdArg;
                LinearLayout rightLayout = (LinearLayout) fourthArg;
                Rect rect = (Rect) fifthArg;
                Uri uri = MainActivity.CONTROLLER_URI;
                int width = view.getWidth();
                // A width of 0 means the view is not laid out yet, so nothing changes and the task
                // returns.
                if (width > 0) {
                    int gap = mainActivity.dp(8);
                    int topMargin = mainActivity.dp(6);
                    FrameLayout.LayoutParams leftParams = (FrameLayout.LayoutParams) leftLayout.getLayoutParams();
                    FrameLayout.LayoutParams rightParams = (FrameLayout.LayoutParams) rightLayout.getLayoutParams();
                    leftParams.topMargin = topMargin;
                    rightParams.topMargin = topMargin;
                    // -2 is WRAP_CONTENT, the width kept when no rectangle is given.
                    leftParams.width = -2;
                    rightParams.width = -2;
                    // The starting minimum height is the top margin plus the taller of the
                    // columns' last measured heights.
                    int minHeight = topMargin + Math.max(leftLayout.getMeasuredHeight(), rightLayout.getMeasuredHeight());
                    if (rect != null) {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        // The rectangle is in screen coordinates, so subtracting the view's
                        // on-screen position makes it view-local. The right edge is clamped to the
                        // view width.
                        int leftSpace = Math.max(0, rect.left - location[0]);
                        int rightEdge = Math.min(width, rect.right - location[0]);
                        // Example, assuming dp(n) is n pixels: width 1000, view at x 0 and rect
                        // 300..700 give a left width of 300 - 8 = 292 and a right width of 1000 -
                        // 700 - 8 = 292. The floors are 48 and 72 dp.
                        leftParams.width = Math.max(mainActivity.dp(48), leftSpace - gap);
                        rightParams.width = Math.max(mainActivity.dp(72), width - rightEdge - gap);
                        // The height grows to reach 4 dp below the rectangle's bottom.
                        minHeight = Math.max(minHeight, rect.bottom - location[1] + mainActivity.dp(4));
                    }
                    leftLayout.setLayoutParams(leftParams);
                    rightLayout.setLayoutParams(rightParams);
                    // The final minimum height is never below 44 dp.
                    view.setMinimumHeight(Math.max(mainActivity.dp(44), minHeight));
                    return;
                }
                return;
            default:
                // The slots are cast, in order, to the parameter types WorkerUpdater.a takes.
                WorkerUpdater.a((WorkManagerImpl) firstArg, (String) secondArg, (OperationImpl) thirdArg, (UnitFunction) fourthArg, (WorkRequest) fifthArg);
                return;
        }
    }
}
