// Stand-in for the lazily computed value: only the members this project calls.
package unnamed;

import java.util.concurrent.Callable;

public class LazyValue {
    private final Callable source;
    private Object value;
    public volatile boolean done;

    public LazyValue(Callable source) {
        this.source = source;
    }

    public final boolean isReady() {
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
