// Stand-in for the futures library's Futures helpers (short name): only the members this project calls.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class p42 implements ListenableFutureCompat {
    public final CompletableFuture result = new CompletableFuture();

    /** A future of the function applied to the input's value, run on executor once the input is done. */
    public static p42 f(ListenableFutureCompat input, ObjectTransform function, Executor executor) {
        // Cancelling the returned future only cancels output.result and leaves input running,
        // unlike Guava's Futures.transform, which also cancels its input.
        p42 output = new p42();
        input.addListener(() -> {
            try {
                output.result.complete(function.apply(FutureCombiner.getResult(input)));
            } catch (ExecutionException e) {
                output.result.completeExceptionally(e.getCause());
            } catch (RuntimeException | Error e) {
                output.result.completeExceptionally(e);
            }
        }, executor);
        return output;
    }

    /** The input's outcome; cancelling this future leaves the input running. */
    public static p42 d(ListenableFutureCompat input) {
        return f(input, value -> value, Runnable::run);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.result.whenComplete((value, error) -> executor.execute(runnable));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.result.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return this.result.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.result.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.result.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.result.get(timeout, unit);
    }
}
