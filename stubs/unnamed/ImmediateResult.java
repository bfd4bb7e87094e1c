// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future already done: kind 0 holds a value, kind 1 a failure. */
public class ImmediateResult implements ListenableFutureCompat {
    public static final ImmediateResult NULL_RESULT = new ImmediateResult(null, (byte) 0);

    public final Object value;
    public final byte kind;

    public ImmediateResult(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        // An executor's exception reaches the caller here, whereas Guava's immediate futures catch
        // and log a RuntimeException from execute.
        executor.execute(runnable);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        if (kind == 1) {
            throw new ExecutionException((Throwable) value);
        }
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
