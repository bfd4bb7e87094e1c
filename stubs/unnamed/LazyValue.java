// Stand-in for the lazily computed value, read as a task's outcome too: only the members this project calls.
package unnamed;

import java.util.concurrent.Callable;

public class LazyValue extends TaskHandle {
    private final Callable source;
    private Object value;
    public volatile boolean done;

    public LazyValue(Callable source) {
        this.source = source;
    }

    public final boolean isReady() {
        return this.done;
    }

    // A failed computation is not kept, so a done value is a successful one.
    @Override
    public final boolean isSuccessful() {
        return this.done;
    }

    // Nothing cancels a lazy value.
    public final boolean isCancelled() {
        return false;
    }

    public final synchronized Object get() {
        if (!this.done) {
            try {
                this.value = this.source.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            this.done = true;
        }
        return this.value;
    }
}
