// Stand-in for the coroutine dispatched continuation: only the members this project calls.
package unnamed;

public final class DispatchedContinuation implements Continuation2 {
    public static final long stateOffset;

    public final Dispatcher dispatcher;
    public final Continuation2 delegate;
    // Thread-context elements of the delegate's context, counted once.
    public final Object state;
    // A claimed reusable continuation, or the cause of a cancellation postponed while claimed.
    private volatile Object reusableState;

    static {
        try {
            stateOffset = UnsafeHolder.unsafe.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("reusableState"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public DispatchedContinuation(Dispatcher dispatcher, Continuation2 delegate) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
        this.state = ThreadContextUtils.threadContextElements(delegate.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    // Resumes the delegate on the dispatcher's thread when it asks for a dispatch, else here.
    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = this.delegate.getContext();
        if (this.dispatcher.needsDispatch(context)) {
            this.dispatcher.dispatch(context, () -> resumeInContext(result));
        } else {
            // kotlinx.coroutines runs this branch through the thread's unconfined event loop,
            // queueing it if that loop is already running; this stub resumes the delegate at once,
            // nested in the caller's stack.
            resumeInContext(result);
        }
    }

    private void resumeInContext(Object result) {
        CoroutineContext context = this.delegate.getContext();
        Object oldState = ThreadContextUtils.updateThreadContext(context, this.state);
        try {
            this.delegate.resumeWith(result);
        } finally {
            ThreadContextUtils.restoreThreadContext(context, oldState);
        }
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + this.delegate + "]";
    }
}
