/*
 * Posted to run later after a lookup found no reading. When it runs, it retries through the
 * activity with a higher attempt number, but only if the same log is still open.
 */
package unnamed;

import com.fennolin.app.MainActivity;

// The delayed retry of a heart-rate reading lookup that found nothing yet.
public final class DeferredRunnable implements Runnable {
    public final byte kind;
    public final int attempt;
    public final MainActivity activity;
    public final PendingEntry container;

    public DeferredRunnable(byte kind, int attempt, MainActivity activity, PendingEntry container) {
        this.kind = kind;
        this.attempt = attempt;
        this.activity = activity;
        this.container = container;
    }

    /**
     * Looks again with the next attempt number, so ReadingLoadCallback's back-off and its limit of
     * three retries apply. Nothing is done once the user has moved to a different log.
     */
    @Override
    public final void run() {
        // Compared by reference: the retry belongs to the log object captured when it was posted,
        // so any other log object drops it.
        if (this.activity.currentLog == this.container) {
            // Attempt 0 retries as 1, 1 as 2, and so on; the count carries how many tries came
            // before.
            this.activity.syncHealthData(this.attempt + 1);
        }
    }
}
