// Stand-in for the coroutine scope coroutine: only the members this project calls.
package unnamed;

import java.util.concurrent.CancellationException;

public class CoroutineImpl implements Continuation2, JobCoroutine, StackFrame {
    public final Continuation2 continuation;
    public final CoroutineContext context;
    private volatile Object finalState;

    public CoroutineImpl(Continuation2 continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public StackFrame getCallerFrame() {
        return this.continuation instanceof StackFrame ? (StackFrame) this.continuation : null;
    }

    @Override
    public final void resumeWith(Object result) {
        Object state = ResultFailures.extractFailure(result);
        afterResume(completeWith(state == null ? result : new ContinuationBase2(false, (Throwable) state)));
    }

    // Children are not tracked, so the proposed state is final at once.
    @Override
    public Object completeWith(Object state) {
        this.finalState = state;
        return state;
    }

    @Override
    public CancellationException getCancellationException() {
        Object state = this.finalState;
        if (state instanceof ContinuationBase2) {
            Throwable cause = ((ContinuationBase2) state).cause;
            if (cause instanceof CancellationException) {
                return (CancellationException) cause;
            }
            CancellationException exception = new CancellationException(getClass().getSimpleName() + " was cancelled");
            exception.initCause(cause);
            return exception;
        }
        // An active coroutine gets an exception back here, whereas kotlinx's JobSupport throws
        // IllegalStateException when the job is still active.
        return new CancellationException(getClass().getSimpleName() + (state == null ? " is active" : " has completed normally"));
    }

    public void afterResume(Object result) {
        this.continuation.resumeWith(ResultUtils.convertFailure(result));
    }
}
