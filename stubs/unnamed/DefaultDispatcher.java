// Stand-in for the coroutine default dispatcher: only the members this project calls.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultDispatcher extends Dispatcher {
    // One pool for every instance, a worker per core (at least two), on daemon threads.
    private static final ExecutorService POOL = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
        // Every worker gets the same name, unlike kotlinx, which numbers each worker.
        Thread thread = new Thread(runnable, "DefaultDispatcher-worker");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        POOL.execute(block);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
