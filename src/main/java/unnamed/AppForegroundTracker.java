/*
 * Counts resume calls and feeds one shared lifecycle registry. It dispatches ON_RESUME only when
 * the count goes from 0 to 1 while the tracker is paused.
 */
package unnamed;

import android.os.Handler;

public final class AppForegroundTracker implements LifecycleProvider {
    public static final AppForegroundTracker INSTANCE = new AppForegroundTracker();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    /**
     * Both flags start true, so the first onResumed call dispatches ON_RESUME.
     */
    public boolean isPaused = true;
    public boolean isStopped = true;
    public final androidx.lifecycle.a registry = new androidx.lifecycle.a(this);
    public final BackgroundTask delayedPauseRunnable = new BackgroundTask(this, (byte) 4);
    public final MultiRoleAdapter lifecycleListener = new MultiRoleAdapter(this, (byte) 0);

    public final void onResumed() {
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        // Only the step to one resumed caller matters; later resumes just raise the count.
        if (i == 1) {
            if (this.isPaused) {
                this.registry.e(LifecycleEvent.ON_RESUME);
                this.isPaused = false;
                return;
            }
            // Resumed again before the pending pause was dispatched: cancel it
            Handler handler = this.handler;
            handler.removeCallbacks(this.delayedPauseRunnable);
        }
    }

    @Override // unnamed.LifecycleProvider
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
