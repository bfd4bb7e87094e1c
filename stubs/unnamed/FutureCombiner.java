// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureCombiner {
    /** The value of a done future, waiting through interrupts. */
    public static Object getResult(ListenableFutureCompat future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static ListenableFutureCompat immediateFuture(Object value) {
        return new ImmediateResult(value, (byte) 0);
    }

    /** Completes the completer from the future when it is done; cancels the future when asked and the completer's future is cancelled. */
    public static void propagate(boolean cancelBack, ListenableFutureCompat future, FailureCallback completer, Executor executor) {
        future.addListener(() -> {
            try {
                completer.set(getResult(future));
            } catch (CancellationException e) {
                completer.onFailure(e);
            } catch (ExecutionException e) {
                completer.onFailure(e.getCause());
            } catch (RuntimeException | Error e) {
                completer.onFailure(e);
            }
        }, executor);
        if (cancelBack && completer.cancellationFuture != null) {
            completer.cancellationFuture.addListener(() -> future.cancel(true), executor);
        }
    }
}
