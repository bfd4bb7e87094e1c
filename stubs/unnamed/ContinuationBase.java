// Stand-in for the Kotlin suspend-function continuation base: only the members this project calls.
package unnamed;

public abstract class ContinuationBase implements Continuation2, StackFrame {
    private final Continuation2 completion;
    public final Throwable cause;

    public ContinuationBase(Continuation2 completion) {
        this.completion = completion;
        this.cause = null;
    }

    // Cancelled state: no completion to resume, only the cause.
    public ContinuationBase(boolean handled, Throwable cause) {
        this.completion = null;
        this.cause = cause;
    }

    public final Continuation2 getCompletion() {
        return this.completion;
    }

    public Object invokeSuspend(Object result) throws Exception {
        throw new IllegalStateException("invokeSuspend has not been overridden");
    }

    public Continuation2 create(Object value, Continuation2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public StackFrame getCallerFrame() {
        return this.completion instanceof StackFrame ? (StackFrame) this.completion : null;
    }

    @Override
    public CoroutineContext getContext() {
        return this.completion.getContext();
    }

    // Runs each frame's next step; a finished frame hands its outcome to the frame that called it.
    @Override
    public final void resumeWith(Object result) {
        // Unlike Kotlin's BaseContinuationImpl, this loop never releases a frame's intercepted
        // continuation when the frame finishes; it only hands each outcome to the calling frame.
        ContinuationBase current = this;
        Object param = result;
        while (true) {
            Continuation2 completion = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable th) {
                outcome = new FailedResult(th);
            }
            if (completion instanceof ContinuationBase) {
                current = (ContinuationBase) completion;
                param = outcome;
            } else {
                completion.resumeWith(outcome);
                return;
            }
        }
    }

    @Override
    public String toString() {
        // This always names the class, where Kotlin's BaseContinuationImpl shows the frame's debug
        // stack-trace element when it has one.
        return "Continuation at " + getClass().getName();
    }
}
