/*
 * Forwards a success or failure to delegate and then shuts down executor.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAfterObserver extends ResultCallback2 {

    public final ResultCallback2 delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterObserver(ResultCallback2 decodeObserver, ThreadPoolExecutor executor) {
        this.delegate = decodeObserver;
        this.executor = executor;
    }

    @Override
    public void onFailure(Throwable th) {
        // The finally block shuts the executor down even when delegate throws, and the exception
        // still reaches the caller.
        try {
            this.delegate.onFailure(th);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public void onSuccess(MetadataRepo result) {
        try {
            this.delegate.onSuccess(result);
        } finally {
            this.executor.shutdown();
        }
    }
}
