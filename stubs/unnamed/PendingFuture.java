// Stand-in for the concurrent-futures callback-to-future adapter's future (SafeFuture) and its atomic helper: only the members this project calls.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future a completer hands out; it fails, cancels and completes once. What the completer sets
 * on its own future is copied here when that future completes.
 */
public class PendingFuture implements ListenableFutureCompat {
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();
    public final FailureCallback completer;
    public final CompletableFuture delegate = new CompletableFuture();

    public PendingFuture(FailureCallback completer) {
        this.completer = completer;
        ListenableFutureCompat source = completer.completer;
        if (source != null) {
            source.addListener(() -> {
                try {
                    this.delegate.complete(source.get());
                } catch (ExecutionException e) {
                    this.delegate.completeExceptionally(e.getCause());
                } catch (InterruptedException | RuntimeException e) {
                    this.delegate.completeExceptionally(e);
                }
            }, Runnable::run);
        }
    }

    public final boolean fail(Throwable failure) {
        return this.delegate.completeExceptionally(failure);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancels only this future; the real SafeFuture's cancel also tells its completer, whose
        // cancellation listeners then run.
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.whenComplete((value, failure) -> executor.execute(listener));
    }

    /** Writes a waiter's fields. */
    public static final class AtomicHelper {
        public final void putThread(WaiterNode waiter, Thread thread) {
            waiter.thread = thread;
        }
    }
}
