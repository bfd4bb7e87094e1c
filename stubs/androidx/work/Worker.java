// Stand-in for androidx.work.Worker: only the members this project calls.
package androidx.work;

import android.content.Context;

/** A unit of work that WorkManager runs synchronously on its background thread. */
public abstract class Worker {
    private final Context appContext;

    public Worker(Context context, WorkerParameters parameters) {
        // parameters is dropped here, unlike WorkManager's worker, which keeps it for its id and
        // input data.
        this.appContext = context.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public abstract Result doWork();

    /** What a run asks for next: done, another run after the backoff, or failed for good. */
    public static final class Result {
        static final Result SUCCESS = new Result(), RETRY = new Result(), FAILURE = new Result();

        private Result() {}

        public static Result success() { return SUCCESS; }

        public static Result retry() { return RETRY; }

        public static Result failure() { return FAILURE; }
    }
}
