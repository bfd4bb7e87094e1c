// Stand-in for ML Kit's task executor: only the members this project calls.
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Callable;

public final class CallerContext {
    private static final CallerContext INSTANCE = new CallerContext();

    private CallerContext() {
    }

    public static CallerContext getInstance() {
        return INSTANCE;
    }

    /** Starts the computation on a background thread; the value is ready once it has run. */
    public static LazyValue lazy(Callable source) {
        LazyValue value = new LazyValue(source);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                value.get();
            } catch (IllegalStateException e) {
                // a failed computation stays not ready
            }
        });
        return value;
    }
}
