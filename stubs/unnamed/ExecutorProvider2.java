// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

import java.util.concurrent.Executor;

/** The direct executor: runs each task at once on the calling thread. */
public final class ExecutorProvider2 implements Executor {
    private static final ExecutorProvider2 INSTANCE = new ExecutorProvider2();

    public static ExecutorProvider2 executor() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
