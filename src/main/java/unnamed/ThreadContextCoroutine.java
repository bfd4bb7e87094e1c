/*
 * A coroutine that keeps, per thread, a pair of its context and a saved thread-context value.
 * afterResume first restores any saved pair. It then installs the continuation's context on the
 * current thread, resumes the continuation and restores the previous value. The restore happens on
 * normal return and on a throw, unless releaseThreadLocal reports that the state was already
 * cleared.
 */
package unnamed;

public final class ThreadContextCoroutine extends CoroutineImpl {
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocal;

    public ThreadContextCoroutine(CoroutineContext context, LambdaImpl continuation) {
        // A CoroutineIdKey element is added only when the context lacks one.
        super(continuation, context.get(CoroutineIdKey.INSTANCE) == null ? context.plus(CoroutineIdKey.INSTANCE) : context);
        this.threadLocal = new ThreadLocal();
        // When the continuation's context holds a ContinuationInterceptor under that key, no pair
        // is saved.
        if (continuation.getContext().get(ExtensionSchema.INSTANCE) instanceof ContinuationInterceptor) return;
        else {
            Object oldValue = ThreadContextUtils.updateThreadContext(context, (Object) null);
            ThreadContextUtils.restoreThreadContext(context, oldValue);
            // The current value is captured by updating and then restoring at once, and the pair
            // is stored for afterResume.
            setThreadLocal(context, oldValue);
        }
    }

    public final boolean releaseThreadLocal() {
        // Returns false only when a pair was set but this thread's slot is already empty; callers
        // then skip their own restore.
        boolean result = (threadLocalIsSet && (threadLocal.get() == null));
        threadLocal.remove();
        return !result;
    }

    public final void setThreadLocal(CoroutineContext coroutineContext, Object value) {
        threadLocalIsSet = true;
        threadLocal.set(new kotlin.Pair(coroutineContext, value));
    }

    @Override
    public final void afterResume(Object result) {
        // Restores the context saved by setThreadLocal, then clears the slot so the same pair is
        // not restored twice.
        if (threadLocalIsSet) {
            kotlin.Pair threadLocalvalue = (kotlin.Pair) threadLocal.get();
            if (threadLocalvalue != null)
                ThreadContextUtils.restoreThreadContext((CoroutineContext) threadLocalvalue.getFirst(), (Object) threadLocalvalue.getSecond());

            threadLocal.remove();
        }
        Object convertedResult = ResultUtils.convertFailure(result);
        Continuation2 continuation = super.continuation;
        CoroutineContext context = continuation.getContext();
        ThreadContextCoroutine undispatched = null;
        Object oldValue = ThreadContextUtils.updateThreadContext(context, (Object) null);
        // A caller-frame coroutine is looked up only when the update returned a real value rather
        // than UNDEFINED.
        if (!(oldValue == ThreadContextUtils.UNDEFINED)) {
            undispatched = CoroutineUtilsKt.updateCallerFrameValue(continuation, context, oldValue);
        }

        try {
            super.continuation.resumeWith(convertedResult);
        } catch (Throwable e) {
            if (undispatched == null || undispatched.releaseThreadLocal())
                ThreadContextUtils.restoreThreadContext(context, oldValue);

            throw e;
        }
        if (undispatched == null || undispatched.releaseThreadLocal())
            ThreadContextUtils.restoreThreadContext(context, oldValue);
    }
}
