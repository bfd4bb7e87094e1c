/*
 * Runs as a task that waits for an input future, applies a transform to its value to get a second
 * future, and attaches a task to that future that works on the inherited result. Three pieces of
 * shared state coordinate it: the volatile chainedFuture, a one-slot queue that hands cancel's
 * interrupt flag to run, and a latch that run releases when it ends by any path. The get methods
 * wait on the input, then the latch, then the chained future, before reading the result.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainingFuture extends ResultFuture implements Runnable {
    /**
     * Written by run and read by cancel and get, which can be on other threads.
     */
    public volatile ListenableFutureCompat chainedFuture;
    public FutureTransform function;
    public ListenableFutureCompat inputFuture;
    /**
     * Holds the mayInterruptIfRunning flag from a successful cancel, so run can apply it to a
     * chained future created after that cancel.
     */
    public final LinkedBlockingQueue cancelQueue = new LinkedBlockingQueue(1);
    /**
     * Counted down in run's finally block, so waiters are released even when the transform throws.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);

    public ChainingFuture(FutureTransform futureTransform, ListenableFutureCompat listenableFutureCompat) {
        this.function = futureTransform;
        // Fails fast with a NullPointerException on a null input future.
        listenableFutureCompat.getClass();
        this.inputFuture = listenableFutureCompat;
    }

    /**
     * Retries take after each interrupt, then sets the thread's interrupt flag again once a value
     * arrives or take fails.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue linkedBlockingQueue) {
        boolean z = false;
        while (true) {
            try {
                Object take = linkedBlockingQueue.take();
                if (z) {
                    Thread.currentThread().interrupt();
                }
                return take;
            } catch (InterruptedException e) {
                z = true;
            } catch (Throwable th) {
                if (z) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @Override
    public final boolean cancel(boolean z) {
        // Nothing is queued or forwarded unless the inherited result accepted the cancel.
        if (!this.result.cancel(z)) {
            return false;
        }
        boolean z2 = false;
        while (true) {
            try {
                // An interrupt during put is remembered and restored afterwards instead of
                // dropping the flag.
                this.cancelQueue.put(Boolean.valueOf(z));
                if (z2) {
                    Thread.currentThread().interrupt();
                }
                break;
            } catch (InterruptedException e) {
                z2 = true;
            } catch (Throwable th) {
                if (z2) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        ListenableFutureCompat listenableFutureCompat = this.inputFuture;
        if (listenableFutureCompat != null) {
            listenableFutureCompat.cancel(z);
        }
        ListenableFutureCompat listenableFutureCompat2 = this.chainedFuture;
        if (listenableFutureCompat2 != null) {
            listenableFutureCompat2.cancel(z);
            return true;
        }
        return true;
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!this.result.isDone()) {
            TimeUnit timeUnit2 = TimeUnit.NANOSECONDS;
            if (timeUnit != timeUnit2) {
                // The budget is kept in nanoseconds and reduced by the time spent on each wait;
                // e.g. a 1 s timeout with a 300 ms input wait leaves 700 ms for the latch.
                j = timeUnit2.convert(j, timeUnit);
                timeUnit = timeUnit2;
            }
            ListenableFutureCompat listenableFutureCompat = this.inputFuture;
            if (listenableFutureCompat != null) {
                long nanoTime = System.nanoTime();
                listenableFutureCompat.get(j, timeUnit);
                j -= Math.max(0L, System.nanoTime() - nanoTime);
            }
            long nanoTime2 = System.nanoTime();
            if (!this.doneLatch.await(j, timeUnit)) {
                throw new TimeoutException();
            }
            long nanoTime3 = System.nanoTime();
            j -= Math.max(0L, nanoTime3 - nanoTime2);
            ListenableFutureCompat listenableFutureCompat2 = this.chainedFuture;
            if (listenableFutureCompat2 != null) {
                listenableFutureCompat2.get(j, timeUnit);
            }
        }
        return this.result.get(j, timeUnit);
    }

    @Override
    public final void run() {
        try {
            Object obj2;
            try {
                obj2 = FutureCombiner.getResult(this.inputFuture);
            } catch (CancellationException e4) {
                // A cancelled input cancels this future without interrupting.
                cancel(false);
                return;
            } catch (ExecutionException e5) {
                Throwable cause2 = e5.getCause();
                // An input failure goes to the failure callback, if one is set, and the transform
                // is skipped.
                FailureCallback failureCallback4 = this.failureCallback;
                if (failureCallback4 != null) {
                    failureCallback4.onFailure(cause2);
                }
                return;
            }
            ListenableFutureCompat listenableFutureCompat = this.function.apply(obj2);
            this.chainedFuture = listenableFutureCompat;
            // Covers a cancel that raced with creating the chained future: the queued flag is
            // taken, blocking until cancel has put it, and applied to the new future.
            if (this.result.isCancelled()) {
                listenableFutureCompat.cancel((Boolean) takeUninterruptibly(this.cancelQueue));
                this.chainedFuture = null;
            } else {
                // Otherwise a task built from this and the chained future runs on
                // ExecutorProvider2's executor once the chained future completes.
                listenableFutureCompat.addListener(new ActivityRecreateTask((byte) 3, this, listenableFutureCompat, false), ExecutorProvider2.executor());
            }
        } catch (UndeclaredThrowableException e) {
            // Unwraps the cause so the callback sees the transform's own exception.
            Throwable cause = e.getCause();
            FailureCallback failureCallback = this.failureCallback;
            if (failureCallback != null) {
                failureCallback.onFailure(cause);
            }
        } catch (Exception e2) {
            FailureCallback failureCallback2 = this.failureCallback;
            if (failureCallback2 != null) {
                failureCallback2.onFailure(e2);
            }
        } catch (Error e3) {
            FailureCallback failureCallback3 = this.failureCallback;
            if (failureCallback3 != null) {
                failureCallback3.onFailure(e3);
            }
        } finally {
            // Drops the transform and input so they can be collected; get then skips the input
            // wait because inputFuture is null.
            this.function = null;
            this.inputFuture = null;
            this.doneLatch.countDown();
        }
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        if (!this.result.isDone()) {
            ListenableFutureCompat listenableFutureCompat = this.inputFuture;
            if (listenableFutureCompat != null) {
                listenableFutureCompat.get();
            }
            this.doneLatch.await();
            ListenableFutureCompat listenableFutureCompat2 = this.chainedFuture;
            if (listenableFutureCompat2 != null) {
                listenableFutureCompat2.get();
            }
        }
        return this.result.get();
    }
}
