/*
 * Tracks the run of a ViewAnimatorSet through its items' listener events. The first onBegin of a
 * run calls the group's onReset callback. Each onFinished adds one to count. When count reaches
 * the number of items, the listener calls onStart, clears count and active, and marks the group as
 * not running, ready for the next run.
 */
package unnamed;

public final class SyncStateListener extends ListenerAdapter {
    public int count;
    public final ViewAnimatorSet owner;
    public boolean active;

    public SyncStateListener(ViewAnimatorSet transitionGroup) {
        this.owner = transitionGroup;
        this.active = false;
        this.count = 0;
    }

    @Override // unnamed.ListenerAdapter
    public final void onFinished() {
        int i = this.count + 1;
        this.count = i;
        ViewAnimatorSet transitionGroup = this.owner;
        // Reports once every item of the group has finished.
        if (i == transitionGroup.items.size()) {
            Callbacks callbacks = transitionGroup.callbacks;
            if (callbacks != null) {
                callbacks.onStart();
            }
            this.count = 0;
            this.active = false;
            transitionGroup.running = false;
        }
    }

    @Override // unnamed.ListenerAdapter
    public final void onBegin() {
        // The active flag makes onReset fire once per run, even if several items begin.
        if (this.active) {
            return;
        }
        this.active = true;
        Callbacks callbacks = this.owner.callbacks;
        if (callbacks != null) {
            callbacks.onReset();
        }
    }
}
