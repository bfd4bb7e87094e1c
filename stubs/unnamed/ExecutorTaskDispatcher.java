// Stand-in for the coroutine runtime's executor dispatcher: only the members this project calls.
package unnamed;

import java.util.concurrent.Executor;

/** Dispatches onto a plain executor. */
public final class ExecutorTaskDispatcher extends Dispatcher {
    public final Executor executor;

    public ExecutorTaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // In this stub a rejected task throws to the caller, while the coroutine runtime cancels
        // the job and runs the block on its IO dispatcher.
        this.executor.execute(block);
    }
}
