/*
 * Holds one callback together with the executor it runs on, and a byte kind, set by the
 * constructor, that picks both the callback type and the rule for dispatch. dispatch inspects the
 * finished task, checks under the lock that the callback is still set, and then posts a
 * kind-specific runnable to the executor. clear nulls the callback under the same lock, so any
 * later dispatch of kinds 1 to 4 posts nothing. Kind 0 is different: it shares a lock passed in by
 * the caller, posts on every dispatch without checking the callback, and its clear throws.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackDispatcher {
    /**
     * Cleared to null by clear; every read and write of it by kinds 1 to 4 goes through lock.
     */
    public Object callback;
    /**
     * For kind 0 this is the LockHolder the caller supplies; every other kind gets a private
     * object.
     */
    public final Object lock;
    /**
     * Values 0 to 4, one for each constructor; the switches in clear and dispatch branch on it.
     */
    public final byte kind;
    public final Executor executor;

    public CallbackDispatcher(Executor executor, LockHolder lock, LazyValue callback) {
        this.kind = (byte)0;
        this.executor = executor;
        this.lock = lock;
        this.callback = callback;
    }

    public CallbackDispatcher(Executor executor, MultiRoleAdapter callback) {
        this.kind = (byte)1;
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    public CallbackDispatcher(Executor executor, ValueCallback callback) {
        this.kind = (byte)2;
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    public CallbackDispatcher(Executor executor, ProfileChecker callback) {
        this.kind = (byte)3;
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    public CallbackDispatcher(Executor executor, ResultCallback callback) {
        this.kind = (byte)4;
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    /**
     * Kinds 1 to 3 and the fall-through after the switch (kind 4) all do the same thing: they null
     * the callback while holding the lock.
     */
    public final void clear() {
        byte b = this.kind;
        switch (b) {
            case 0: {
                // A kind 0 dispatcher can't be cleared.
                throw new UnsupportedOperationException();
            }
            case 1: {
                Object object = this.lock;
                synchronized (object) {
                    this.callback = null;
                    return;
                }
            }
            case 2: {
                Object object = this.lock;
                synchronized (object) {
                    this.callback = null;
                    return;
                }
            }
            case 3: {
                Object object = this.lock;
                synchronized (object) {
                    this.callback = null;
                    return;
                }
            }
        }
        Object object = this.lock;
        synchronized (object) {
            this.callback = null;
            return;
        }
    }

    public final void dispatch(TaskHandle taskHandle) {
        byte by = this.kind;
        switch (by) {
            case 0: {
                // Posts with no check of the task's state or of the callback.
                ActivityRecreateTask activityRecreateTask = new ActivityRecreateTask((byte)9, this, taskHandle, false);
                this.executor.execute(activityRecreateTask);
                return;
            }
            case 1: {
                // The handle must be a LazyValue here, or the cast throws ClassCastException;
                // nothing is posted until its done flag is true.
                if (!(((LazyValue)taskHandle).done)) return;
                Object object = this.lock;
                synchronized (object) {
                    // Only the null check runs under the lock; the task is posted after the lock
                    // is released.
                    if ((MultiRoleAdapter) this.callback == null) return;
                }
                this.executor.execute(new DispatchTask(this, (byte)19));
                return;
            }
            case 2: {
                Object object = this.lock;
                synchronized (object) {
                    if ((ValueCallback) this.callback == null) return;
                }
                // Kind 2 posts for every outcome while the callback is still set.
                ActivityRecreateTask runnable = new ActivityRecreateTask((byte)10, this, taskHandle, false);
                this.executor.execute(runnable);
                return;
            }
            case 3: {
                // Kind 3 posts only for a task that did not succeed and whose LazyValue done flag
                // is still false.
                if (taskHandle.isSuccessful()) return;
                if (((LazyValue)taskHandle).done) return;
                Object object = this.lock;
                synchronized (object) {
                    if ((ProfileChecker) this.callback == null) return;
                }
                ActivityCleanupTask activityCleanupTask = new ActivityCleanupTask((byte)11, this, taskHandle, false);
                this.executor.execute(activityCleanupTask);
                return;
            }
            default: {
                // Kind 4 posts only after success.
                if (!taskHandle.isSuccessful()) return;
                Object object = this.lock;
                synchronized (object) {
                    if ((ResultCallback) this.callback == null) return;
                }
                ActivityCleanupTask taskNaming = new ActivityCleanupTask((byte)12, this, taskHandle, false);
                this.executor.execute(taskNaming);
                return;
            }
        }
    }
}
