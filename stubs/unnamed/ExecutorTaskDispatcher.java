// Stand-in for the coroutine runtime's executor dispatcher: only the members this project calls.
package unnamed;

import java.util.concurrent.Executor;

/** Dispatches onto a plain executor. */
public final class ExecutorTaskDispatcher {
    public final Executor executor;

    public ExecutorTaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    public final void dispatch(Runnable block) {
        this.executor.execute(block);
    }
}
