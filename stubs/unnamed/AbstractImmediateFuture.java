// Stand-in for the futures library's already-completed future: only the members this project calls.
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class AbstractImmediateFuture implements Future {
    public final Object value;
    public final byte kind;

    public AbstractImmediateFuture(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) {
        return this.value;
    }
}
