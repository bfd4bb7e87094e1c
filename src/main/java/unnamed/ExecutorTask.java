/*
 * Holds a Runnable together with an Executor in final fields; the constructor takes the runnable
 * first.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Executor executor;
    public final Runnable task;

    public ExecutorTask(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.task = runnable;
    }
}
