// Stand-in for androidx.work.OneTimeWorkRequest: only the members this project calls.
package androidx.work;

import java.util.concurrent.TimeUnit;

/** A request to run a worker once, retried with its backoff while the worker asks for retry. */
public final class OneTimeWorkRequest {
    /**
     * This class does not extend WorkRequest here, unlike WorkManager's OneTimeWorkRequest, so it
     * cannot go to code that takes a WorkRequest.
     */
    public final Class<? extends Worker> workerClass;
    public final BackoffPolicy backoffPolicy;
    public final long backoffDelayMillis;

    OneTimeWorkRequest(Builder builder) {
        this.workerClass = builder.workerClass;
        this.backoffPolicy = builder.backoffPolicy;
        this.backoffDelayMillis = builder.backoffDelayMillis;
    }

    public static final class Builder {
        final Class<? extends Worker> workerClass;
        // WorkManager's defaults: exponential from 30 seconds.
        BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        long backoffDelayMillis = 30_000L;

        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setBackoffCriteria(BackoffPolicy policy, long delay, TimeUnit unit) {
            this.backoffPolicy = policy;
            // WorkManager clamps the backoff to between 10 seconds and 5 hours.
            this.backoffDelayMillis = Math.max(WorkManager.MIN_BACKOFF_MILLIS,
                    Math.min(WorkManager.MAX_BACKOFF_MILLIS, unit.toMillis(delay)));
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
