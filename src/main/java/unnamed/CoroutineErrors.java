package unnamed;

public abstract class CoroutineErrors {
    /**
     * Hands the exception to the context's exception handler, or to the thread's handler when there is none
     * or the handler itself fails.
     */
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable exception) {
        try {
            // Looks up the handler stored in the context under the given key.
            ExceptionHandler exceptionHandler = (ExceptionHandler) coroutineContext.get(NoOpCallbacks.INSTANCE_1);
            if (exceptionHandler != null) {
                exceptionHandler.handleException(exception);
                return;
            }
        } catch (Throwable handlerError) {
            // When the handler rethrows the same exception, it is reported unchanged. Wrapping it
            // would attach it to a wrapper of itself.
            if (exception != handlerError) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                Throwables.addSuppressedException(runtimeException, exception);
                exception = runtimeException;
            }
            // If the handler itself fails, the exception goes to the thread's handler.
            ThreadHandler.reportToThread(coroutineContext, exception);
            return;
        }
        // With no handler in the context, the exception goes straight to the thread's handler.
        ThreadHandler.reportToThread(coroutineContext, exception);
    }
}
