// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Kind 0: when the future is done, hands its value or failure to the callback. */
public final class FutureCallbackRunner implements Runnable {
    public final Future future;
    public final Object callback;
    public final byte kind;

    public FutureCallbackRunner(Future future, Object callback, byte kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        FutureResultCallback callback = (FutureResultCallback) this.callback;
        Object value;
        try {
            value = FutureCombiner.getResult((ListenableFutureCompat) this.future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
