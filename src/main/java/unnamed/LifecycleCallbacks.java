/*
 * Feeds activity lifecycle events into a tracker shared by the whole process, which counts started
 * and resumed activities. Before each activity is created, it registers per-activity callbacks
 * that handle post-start and post-resume. Pause and stop events decrement the tracker's counts
 * here. When the last resumed activity pauses, the tracker's pause runnable is posted 700 ms
 * later. When the last started activity stops while the tracker is marked paused, the tracker's
 * registry receives ON_STOP.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class LifecycleCallbacks extends EmptyActivityLifecycleCallbacks {
    final AppForegroundTracker tracker;

    public LifecycleCallbacks(AppForegroundTracker appForegroundTracker) {
        this.tracker = appForegroundTracker;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // onActivityPreCreated only exists from API 29, so older devices get no per-activity
        // callbacks. Instead, the report fragment's listener is pointed at the tracker's delayed
        // pause runnable.
        if (Build.VERSION.SDK_INT < 29) {
            int i = LifecycleReportFragment.defaultCode;
            Fragment fragment = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            fragment.getClass();
            ((LifecycleReportFragment) fragment).dispatchListener = this.tracker.delayedPauseRunnable;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        AppForegroundTracker appForegroundTracker = this.tracker;
        int i = appForegroundTracker.resumedCount - 1;
        appForegroundTracker.resumedCount = i;
        // Only the drop from 1 to 0 posts the runnable, and it posts it delayed rather than
        // running it at once.
        if (i == 0) {
            Handler handler = appForegroundTracker.handler;
            handler.getClass();
            handler.postDelayed(appForegroundTracker.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        LifecycleCallbacksCompat.register(activity, new PostResumeCallbacks(this.tracker));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
        AppForegroundTracker appForegroundTracker = this.tracker;
        int i = appForegroundTracker.startedCount - 1;
        appForegroundTracker.startedCount = i;
        // ON_STOP is sent only when the tracker is already marked paused, and isStopped then lets
        // the start path send ON_START again.
        if (i == 0 && appForegroundTracker.isPaused) {
            appForegroundTracker.registry.e(LifecycleEvent.ON_STOP);
            appForegroundTracker.isStopped = true;
        }
    }
}
