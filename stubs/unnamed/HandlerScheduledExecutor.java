// Stand-in for AndroidX HandlerScheduledExecutorService: only the members this project calls.
package unnamed;

import android.os.Handler;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.List;

/** Runs tasks on a Handler's thread; delayed tasks are posted with the delay. */
public final class HandlerScheduledExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    public final Handler handler;

    public HandlerScheduledExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override public void execute(Runnable command) {
        if (!handler.post(command)) throw new RejectedExecutionException(handler + " is shutting down");
    }

    @Override public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return schedule(() -> { command.run(); return null; }, delay, unit);
    }

    @Override public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        final long at = System.nanoTime() + unit.toNanos(delay);
        final class Task extends FutureTask<V> implements ScheduledFuture<V> {
            Task() { super(callable); }
            @Override public long getDelay(TimeUnit u) { return u.convert(at - System.nanoTime(), TimeUnit.NANOSECONDS); }
            @Override public int compareTo(Delayed o) { return Long.compare(getDelay(TimeUnit.NANOSECONDS), o.getDelay(TimeUnit.NANOSECONDS)); }
            @Override public boolean cancel(boolean interrupt) {
                handler.removeCallbacks(this);
                return super.cancel(interrupt);
            }
        }
        Task task = new Task();
        // When the post is refused, this stub throws RejectedExecutionException, whereas CameraX's
        // HandlerScheduledExecutorService returns a future already failed with that exception.
        if (!handler.postDelayed(task, unit.toMillis(delay))) throw new RejectedExecutionException(handler + " is shutting down");
        return task;
    }

    @Override public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " does not yet support fixed-rate scheduling.");
    }

    @Override public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " does not yet support fixed-delay scheduling.");
    }

    @Override public void shutdown() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    @Override public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    @Override public boolean isShutdown() { return false; }

    @Override public boolean isTerminated() { return false; }

    @Override public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }
}
