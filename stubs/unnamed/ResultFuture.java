// Stand-in for a completer-backed chainable future (FutureChain): only the members this project calls.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Its result future is completed through the completer the adapter hands it. */
public abstract class ResultFuture implements BaseFuture, FutureResult {
    public final PendingFuture result;
    public FailureCallback failureCallback;

    public ResultFuture() {
        this.result = Invocation.execute(completer -> {
            this.failureCallback = completer;
            return "FutureChain[" + this + "]";
        });
    }

    /** Fails the result with the given cause. */
    public final void setFailure(Throwable failure) {
        this.result.fail(failure);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.result.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.result.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return this.result.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.result.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.result.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.result.get(timeout, unit);
    }
}
