/*
 * Turns a Surface into a future holding a ManagedResource built from the request's resolution, the
 * stored format and the two OutputSpecs, then links that resource to the consumer state. If the
 * consumer is not open, it returns a failed future instead of throwing. A listener on the
 * resource's close future runs a ConsumerStateTask on the supplied executor. The consumer may be
 * linked only once.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceRequestMapper implements Transformer2 {
    public final Disposable request;
    public final ConsumerState consumer;
    public final int format;
    public final OutputSpec onSuccess;
    public final OutputSpec onError;

    public SurfaceRequestMapper(Disposable disposable, ConsumerState consumerState, int i, OutputSpec onSuccess, OutputSpec onError) {
        this.request = disposable;
        this.consumer = consumerState;
        this.format = i;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final ListenableFutureCompat apply(Object obj) {
        ConsumerState consumerState = this.consumer;
        Surface surface = (Surface) obj;
        Disposable disposable = this.request;
        // getClass() on each value throws NullPointerException early if the request or the surface
        // is null.
        disposable.getClass();
        surface.getClass();
        try {
            // A ConsumerStateException is returned as a failed future, so callers see the failure
            // through the future chain.
            consumerState.ensureOpen();
        } catch (ConsumerStateException e) {
            return new FailedResultFuture(e, (byte) 1);
        }
        Size size = disposable.streamSpec.resolution;
        int i = this.format;
        OutputSpec onSuccess = this.onSuccess;
        OutputSpec onError = this.onError;
        ManagedResource output = new ManagedResource(surface, i, size, onSuccess, onError);
        ConsumerStateTask listener = new ConsumerStateTask(consumerState, (byte) 1);
        ExecutorProvider2 executor = ExecutorProvider2.executor();
        // The listener is attached before linking, so the consumer task runs once the resource's
        // close completer finishes.
        output.closeCompleter.future.addListener(listener, executor);
        // The single-link check runs after the resource is built and the listener attached; a
        // second apply on the same consumer fails here.
        Checks.checkState("Consumer can only be linked once.", consumerState.linkedOutput == null);
        consumerState.linkedOutput = output;
        // The future is already complete, holding the new resource.
        return FutureCombiner.immediateFuture(output);
    }
}
