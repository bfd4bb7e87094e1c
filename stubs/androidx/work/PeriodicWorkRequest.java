// Stand-in for androidx.work.PeriodicWorkRequest: only the members this project calls.
package androidx.work;

import java.util.concurrent.TimeUnit;

/** A request to run a worker once every repeat interval. */
public final class PeriodicWorkRequest {
    /**
     * This class does not extend WorkRequest here, unlike WorkManager's PeriodicWorkRequest.
     */
    public final Class<? extends Worker> workerClass;
    public final long repeatIntervalMillis;
    public final Constraints constraints;

    PeriodicWorkRequest(Builder builder) {
        this.workerClass = builder.workerClass;
        this.repeatIntervalMillis = builder.repeatIntervalMillis;
        this.constraints = builder.constraints;
    }

    public static final class Builder {
        final Class<? extends Worker> workerClass;
        final long repeatIntervalMillis;
        Constraints constraints = new Constraints.Builder().build();

        public Builder(Class<? extends Worker> workerClass, long repeatInterval, TimeUnit unit) {
            this.workerClass = workerClass;
            // WorkManager's shortest interval is 15 minutes.
            this.repeatIntervalMillis = Math.max(15 * 60 * 1000L, unit.toMillis(repeatInterval));
        }

        public Builder setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
