/*
 * Runs one Callable for a task and reports its outcome to a callback, checking the cancellation
 * token before setup, before the call, after the call and on failure. The first run has the shared
 * initializer build its instance through its factory and then marks it initialized. A
 * RuntimeException from setup or the call is wrapped in an MlKitException with code 13. Any
 * exception then reaches callback.fail, unless cancellation was requested, in which case only
 * cancelHandle.cancel runs and neither callback method is called.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class MlKitTaskRunnable implements Runnable {
    public final MlInitializer initializer;
    public final TypedWrapper cancelToken;
    public final ViewDelegate cancelHandle;
    public final Callable callable;
    public final TaskCallback callback;

    public MlKitTaskRunnable(MlInitializer initializer, TypedWrapper cancelToken, ViewDelegate cancelHandle, Callable callable, TaskCallback callback) {
        this.initializer = initializer;
        this.cancelToken = cancelToken;
        this.cancelHandle = cancelHandle;
        this.callable = callable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MlInitializer initializer = this.initializer;
        TypedWrapper cancelToken = this.cancelToken;
        ViewDelegate cancelHandle = this.cancelHandle;
        Callable callable = this.callable;
        TaskCallback callback = this.callback;
        // A token cancelled before anything starts skips both initialization and the call.
        if (((LazyValue) cancelToken.value).isCancelled()) {
            cancelHandle.cancel();
            return;
        }
        try {
            Object result;
            try {
                // Create the shared instance once before the first task runs
                if (!initializer.initialized.get()) {
                    synchronized (initializer) {
                        initializer.instance = initializer.factory.create();
                    }
                    initializer.initialized.set(true);
                }
                // Checked again because creating the instance can take time, during which
                // cancellation may have been requested.
                if (((LazyValue) cancelToken.value).isCancelled()) {
                    cancelHandle.cancel();
                    return;
                }
                result = callable.call();
            } catch (RuntimeException e) {
                // Checked exceptions thrown by call() are not wrapped here; they go straight to
                // the outer catch unchanged.
                throw new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e);
            }
            if (((LazyValue) cancelToken.value).isCancelled()) {
                cancelHandle.cancel();
            } else {
                callback.complete(result);
            }
        } catch (Exception error) {
            // A late cancellation also takes priority over reporting the error, so fail is never
            // called for a cancelled task.
            if (((LazyValue) cancelToken.value).isCancelled()) {
                cancelHandle.cancel();
            } else {
                callback.fail(error);
            }
        }
    }
}
