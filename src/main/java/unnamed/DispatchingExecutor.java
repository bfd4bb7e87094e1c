/*
 * Adapts a Dispatcher to java.util.concurrent.Executor, consulting it for every task with the one
 * shared ContextKey instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    public final Dispatcher dispatcher;

    public DispatchingExecutor(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        ContextKey context = ContextKey.INSTANCE;
        Dispatcher dispatcher = this.dispatcher;
        // If no dispatch is needed, the runnable runs synchronously on the calling thread and
        // finishes before execute returns.
        if (dispatcher.needsDispatch(context)) {
            dispatcher.dispatch(context, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}
