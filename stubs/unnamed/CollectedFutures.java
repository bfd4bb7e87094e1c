// Stand-in for the futures library's all-complete future (each input's result, or null where it failed): only the members this project calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CollectedFutures implements ListenableFutureCompat {
    public final CompletableFuture result = new CompletableFuture();

    public CollectedFutures(List futures, boolean allMustSucceed, Executor executor) {
        Object[] values = new Object[futures.size()];
        AtomicInteger remaining = new AtomicInteger(futures.size());
        if (futures.isEmpty()) {
            this.result.complete(new ArrayList());
        }
        for (int i = 0; i < futures.size(); i++) {
            ListenableFutureCompat input = (ListenableFutureCompat) futures.get(i);
            int index = i;
            input.addListener(() -> {
                try {
                    values[index] = input.get();
                } catch (Exception e) {
                    if (allMustSucceed) {
                        this.result.completeExceptionally(e);
                    }
                }
                if (remaining.decrementAndGet() == 0) {
                    ArrayList list = new ArrayList();
                    for (Object value : values) {
                        list.add(value);
                    }
                    this.result.complete(list);
                }
            }, executor);
        }
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.result.whenComplete((value, error) -> executor.execute(runnable));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only this combined future is cancelled and the inputs keep running, unlike Guava, whose
        // allAsList and successfulAsList also try to cancel every input.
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
