// Stand-in for kotlinx.coroutines' fallback exception handling: only the members this project calls.
package unnamed;

public final class ThreadHandler {
    private ThreadHandler() {
    }

    /** Hands the exception to the current thread's uncaught-exception handler. */
    public static void reportToThread(CoroutineContext context, Throwable exception) {
        // kotlinx.coroutines first runs its service-loaded exception handlers as well; none run
        // here.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
