// Stand-in for the coroutine thread-context helpers: only the members this project calls.
package unnamed;

public abstract class ThreadContextUtils {
    // Returned when the context holds no element that keeps state on the thread.
    public static final Object UNDEFINED = new Object();

    // No context element of this app keeps state on the running thread, so the count is 0.
    public static final Object threadContextElements(CoroutineContext context) {
        return 0;
    }

    public static final Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        if (countOrElement == null) {
            countOrElement = threadContextElements(context);
        }
        return UNDEFINED;
    }

    /**
     * Empty here; kotlinx.coroutines restores each ThreadContextElement's saved state.
     */
    public static final void restoreThreadContext(CoroutineContext context, Object oldState) {
    }
}
