/*
 * Resumes a waiting continuation with the outcome read from another one: an exception is wrapped
 * in a FailedResult, and otherwise the plain value is passed on. When the flag is set, the target
 * is a DispatchedContinuation, and its delegate is resumed inside the thread context kept in that
 * continuation's state. That context is restored afterwards, on both the normal path and the
 * throwing path.
 */
package unnamed;

public abstract class ContinuationDispatch {
    public static final void resumeDispatched(Continuation continuation, Continuation2 continuation2, boolean z) {
        Object state = continuation.getState();
        Throwable exception = continuation.getException(state);
        // The exception is checked first, so a state that holds an error never reaches getValue.
        Object result = exception != null ? new FailedResult(exception) : continuation.getValue(state);
        if (z) {
            // This cast only holds when z is true; a target that is not a DispatchedContinuation
            // throws ClassCastException here.
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation2;
            Continuation2 delegate = dispatchedContinuation.delegate;
            Object obj = dispatchedContinuation.state;
            CoroutineContext context = delegate.getContext();
            Object updateThreadContext = ThreadContextUtils.updateThreadContext(context, obj);
            ThreadContextCoroutine updateCallerFrameValue = updateThreadContext != ThreadContextUtils.UNDEFINED ? CoroutineUtilsKt.updateCallerFrameValue(delegate, context, updateThreadContext) : null;
            try {
                delegate.resumeWith(result);
            } catch (Throwable th) {
                // If resuming throws, the context is restored before rethrowing, unless a
                // caller-frame value exists and reports that it must not be released yet.
                if (updateCallerFrameValue == null || updateCallerFrameValue.releaseThreadLocal()) {
                    ThreadContextUtils.restoreThreadContext(context, updateThreadContext);
                }
                throw th;
            }
            // The normal path follows the same rule: the restore is skipped only when a
            // caller-frame value exists and declines to release.
            if (updateCallerFrameValue != null && !updateCallerFrameValue.releaseThreadLocal()) {
                return;
            }
            ThreadContextUtils.restoreThreadContext(context, updateThreadContext);
        } else {
            continuation2.resumeWith(result);
        }
    }
}
