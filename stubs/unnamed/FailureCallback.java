// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

/** The completer handed to a resolver: sets the future's value or failure once. */
public final class FailureCallback {
    public ListenableFutureCompat future;
    public Object tag;
    public Object owner;
    public FutureValue completer;
    public FutureValue cancellationFuture;
    private boolean done;

    public final boolean set(Object value) {
        return finish(value, null);
    }

    public final boolean onFailure(Object failure) {
        return finish(null, failure instanceof Throwable ? (Throwable) failure : new IllegalStateException(String.valueOf(failure)));
    }

    private boolean finish(Object value, Throwable failure) {
        if (done) {
            return false;
        }
        done = true;
        FutureValue target = completer;
        if (target == null) {
            return false;
        }
        return failure == null ? target.setValue(value) : target.setFailure(failure);
    }
}
