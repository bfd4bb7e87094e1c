/*
 * Attaches a timeout to a future. The future's outcome is propagated to the given scope, and a
 * TimeoutRunnable is scheduled to run after timeoutMillis unless the future is already done.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFutureTask implements TimeoutOperation {
    public final HandlerScheduledExecutor scheduler;
    public final ListenableFutureCompat future;
    public final long timeoutMillis;

    public TimeoutFutureTask(ListenableFutureCompat future, HandlerScheduledExecutor scheduler, long timeout) {
        this.future = future;
        this.scheduler = scheduler;
        this.timeoutMillis = timeout;
    }

    @Override
    public final Object executeWithTimeout(FailureCallback scope) {
        long timeout = this.timeoutMillis;
        FutureCombiner.propagate(true, this.future, scope, ExecutorProvider2.executor());
        // An already finished future needs no timeout; otherwise the scheduled timeout is passed
        // to a listener that runs when the future completes.
        if (!this.future.isDone()) {
            TimeoutRunnable task = new TimeoutRunnable(scope, this.future, timeout);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            ScheduledFuture timeoutFuture = this.scheduler.schedule(task, timeout, unit);
            this.future.addListener(new TaggedRunnable2(timeoutFuture, (byte)26), ExecutorProvider2.executor());
        }

        return "TimeoutFuture[" + this.future + "]";
    }
}
