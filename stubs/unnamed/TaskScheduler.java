// Stand-in for the event transport default scheduler and the ML Kit task executor: only the members this project calls.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    public static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "TaskScheduler");
        thread.setDaemon(true);
        return thread;
    });
    public final Executor executor;
    public final ServiceRegistry registry;
    public final WorkerProvider worker;
    public final StoreHandle store;
    public final StoreHandle guard;

    public TaskScheduler(Executor executor, ServiceRegistry registry, WorkerProvider worker, StoreHandle store, StoreHandle guard) {
        this.executor = executor;
        this.registry = registry;
        this.worker = worker;
        this.store = store;
        this.guard = guard;
    }

    // Runs the task on the shared worker thread.
    public static void schedule(int priority, Runnable task) {
        WORKER.execute(task);
    }
}
