// Stand-in for the direct executor of the futures library: only the members this project calls.
package unnamed;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public enum SameThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
