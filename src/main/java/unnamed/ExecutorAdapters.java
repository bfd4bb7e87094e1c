/*
 * Turns an Executor into a Dispatcher, reusing the non-null dispatcher a DispatchingExecutor holds
 * and otherwise wrapping the executor in an ExecutorTaskDispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class ExecutorAdapters {
    public static final Dispatcher adaptExecutor(Executor dispatcher) {
        Dispatcher u;
        Executor adaptExecutor = dispatcher;
        if (adaptExecutor instanceof DispatchingExecutor) {
            u = ((DispatchingExecutor) adaptExecutor).dispatcher;
        } else {
            u = null;
        }
        return u != null ? u : new ExecutorTaskDispatcher(adaptExecutor);
    }
}
