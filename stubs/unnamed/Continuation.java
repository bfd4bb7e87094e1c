// Stand-in for the coroutine cancellable continuation: only the members this project calls.
package unnamed;

public class Continuation implements Continuation2 {
    // The continuation resumed with the outcome: a DispatchedContinuation when it runs on a dispatcher.
    public final Object state;
    // null while active, then the outcome (a ContinuationBase2 or CancellableContinuation on failure).
    private Object outcome;

    public Continuation(Continuation2 delegate) {
        this.state = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return ((Continuation2) this.state).getContext();
    }

    public final synchronized Object getState() {
        return this.outcome;
    }

    public final Throwable getException(Object state) {
        if (state instanceof ContinuationBase2) {
            return ((ContinuationBase2) state).cause;
        }
        return state instanceof CancellableContinuation ? ((CancellableContinuation) state).cause : null;
    }

    public final Object getValue(Object state) {
        return state instanceof CompletedContinuation ? ((CompletedContinuation) state).result : state;
    }

    // This continuation is never handed out again for another suspension.
    public final boolean isReusable() {
        // This always returns false, where kotlinx returns true for a reusable resume mode over a
        // reusable dispatched continuation.
        return false;
    }

    // No parent job handle is attached, so there is nothing to detach.
    public final void detachChild() {
    }

    public final boolean cancel(Throwable cause) {
        synchronized (this) {
            if (this.outcome != null) {
                return false;
            }
            this.outcome = new CancellableContinuation(this, cause, true);
        }
        // Unlike kotlinx's CancellableContinuationImpl, cancelling here calls no cancel handler
        // and no parent handle; it only dispatches the resume.
        dispatchResume();
        return true;
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable failure = ResultFailures.extractFailure(result);
        synchronized (this) {
            if (this.outcome != null) {
                // Already cancelled: the late result is dropped.
                if (this.outcome instanceof CancellableContinuation) {
                    return;
                }
                throw new IllegalStateException("Already resumed, but proposed with update " + result);
            }
            this.outcome = failure != null ? new ContinuationBase2(false, failure) : result;
        }
        dispatchResume();
    }

    private void dispatchResume() {
        if (this.state instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation) this.state;
            CoroutineContext context = dispatched.delegate.getContext();
            if (dispatched.dispatcher.needsDispatch(context)) {
                dispatched.dispatcher.dispatch(context, () -> ContinuationDispatch.resumeDispatched(this, dispatched, true));
                return;
            }
            ContinuationDispatch.resumeDispatched(this, dispatched, true);
        } else {
            ContinuationDispatch.resumeDispatched(this, (Continuation2) this.state, false);
        }
    }
}
