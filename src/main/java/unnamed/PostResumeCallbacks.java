/*
 * Per-activity callbacks that count started activities in the shared tracker and tell it after
 * each activity has resumed.
 */
package unnamed;

import android.app.Activity;

public final class PostResumeCallbacks extends EmptyActivityLifecycleCallbacks {
    final AppForegroundTracker tracker;

    public PostResumeCallbacks(AppForegroundTracker appForegroundTracker) {
        this.tracker = appForegroundTracker;
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.tracker.onResumed();
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        activity.getClass();
        AppForegroundTracker appForegroundTracker = this.tracker;
        int i = appForegroundTracker.startedCount + 1;
        appForegroundTracker.startedCount = i;
        // ON_START is sent only on the rise from 0 to 1 while the tracker is marked stopped, which
        // mirrors the stop path and clears the flag.
        if (i == 1 && appForegroundTracker.isStopped) {
            appForegroundTracker.registry.e(LifecycleEvent.ON_START);
            appForegroundTracker.isStopped = false;
        }
    }
}
