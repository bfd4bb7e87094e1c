// Stand-in for the futures library's fluent future chain: only the members this project calls.
package unnamed;

import java.util.concurrent.Executor;

public class ChainedFuture {
    public final Object delegate;

    public ChainedFuture(Object delegate) {
        this.delegate = delegate;
    }

    public static ChainedFuture from(Object future) {
        return future instanceof ChainedFuture ? (ChainedFuture) future : new ChainedFuture(future);
    }

    public void addListener(Runnable listener, Executor executor) {
        ((ListenableFutureCompat) this.delegate).addListener(listener, executor);
    }
}
