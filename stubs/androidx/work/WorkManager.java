// Stand-in for androidx.work.WorkManager: only the members this project calls.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs enqueued work on a background thread within this process. A worker that returns retry is
 * run again after its backoff; success or failure ends the unique work, so the name is free again.
 */
public final class WorkManager {
    static final long MIN_BACKOFF_MILLIS = 10_000L;
    static final long MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L;
    private static WorkManager instance;

    private final Context appContext;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    // Unique work names with a request that is pending or running.
    private final Map<String, OneTimeWorkRequest> unique = new HashMap<>();

    private WorkManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /** One per application, as there is one per process (Robolectric starts a new application for each test). */
    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) instance = new WorkManager(context);
        return instance;
    }

    public void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        synchronized (unique) {
            if (policy == ExistingWorkPolicy.KEEP && unique.containsKey(uniqueWorkName)) return;
            unique.put(uniqueWorkName, request);
        }
        executor.execute(() -> run(uniqueWorkName, request, 0));
    }

    // Unique periodic work names with their repeating run.
    private final Map<String, ScheduledFuture<?>> periodic = new HashMap<>();

    /** The work of that name is cancelled; request runs now and then once every repeat interval. */
    public void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        synchronized (periodic) {
            ScheduledFuture<?> old = periodic.remove(uniqueWorkName);
            if (old != null) old.cancel(false);
            // The policy argument and the worker's result are ignored here, so a retry waits for
            // no backoff, unlike WorkManager.
            periodic.put(uniqueWorkName, executor.scheduleAtFixedRate(() -> {
                try {
                    request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(appContext, new WorkerParameters()).doWork();
                } catch (ReflectiveOperationException | RuntimeException e) {
                    Log.e("WorkManager", "Worker " + request.workerClass.getName() + " failed", e);
                }
            }, 0L, request.repeatIntervalMillis, TimeUnit.MILLISECONDS));
        }
    }

    private void run(String uniqueWorkName, OneTimeWorkRequest request, int attempt) {
        Worker.Result result;
        try {
            Worker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, new WorkerParameters());
            result = worker.doWork();
        } catch (ReflectiveOperationException e) {
            Log.e("WorkManager", "Could not create worker " + request.workerClass.getName(), e);
            result = Worker.Result.failure();
        } catch (RuntimeException e) {
            Log.e("WorkManager", "Worker " + request.workerClass.getName() + " failed", e);
            result = Worker.Result.failure();
        }
        if (result == Worker.Result.RETRY) {
            // EXPONENTIAL: the delay doubles with each retry, up to the 5-hour cap.
            long delay = Math.min(MAX_BACKOFF_MILLIS,
                    request.backoffDelayMillis << Math.min(attempt, 20));
            executor.schedule(() -> run(uniqueWorkName, request, attempt + 1), delay, TimeUnit.MILLISECONDS);
            return;
        }
        synchronized (unique) {
            unique.remove(uniqueWorkName, request);
        }
    }
}
