package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that also takes a listener and the executor to run it on.
 */
public interface ListenableFutureCompat extends Future {
    void addListener(Runnable runnable, Executor executor);
}
