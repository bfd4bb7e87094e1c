// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A future completed once from outside; listeners run when it completes. */
public abstract class FutureBase implements ListenableFutureCompat {
    public static final Object NULL_VALUE = new Object();
    public static final AtomicReferenceFieldUpdater<FutureBase, Object> VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value");

    public volatile Object value;
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    public abstract boolean setFailure(Throwable failure);

    /** Wakes waiting get calls and runs the listeners. */
    public static void complete(FutureBase future) {
        ArrayList<Object[]> pending;
        synchronized (future) {
            future.notifyAll();
            pending = new ArrayList<>(future.listeners);
            future.listeners.clear();
        }
        // An executor that throws here stops this loop and the exception reaches the caller, so
        // later listeners never run; the AndroidX future instead catches and logs such an
        // exception and goes on to the next listener.
        for (Object[] l : pending) {
            ((Executor) l[1]).execute((Runnable) l[0]);
        }
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(new Object[]{runnable, executor});
                return;
            }
        }
        // As in the loop in complete, an exception from the executor reaches the caller here,
        // where the AndroidX future would catch and log it.
        executor.execute(runnable);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        if (VALUE_UPDATER.compareAndSet(this, null, new CancellationException())) {
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancellationException;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return result();
    }

    private Object result() throws ExecutionException {
        Object v = value;
        if (v instanceof CancellationException) {
            throw (CancellationException) v;
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).cause);
        }
        return v == NULL_VALUE ? null : v;
    }

    /** A stored failure. */
    public static final class Failure {
        public final Throwable cause;

        public Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
