// Stand-in for androidx.work.Constraints: only the members this project calls.
package androidx.work;

/**
 * The network a request needs. Kept with the request; the stand-in's WorkManager has no network
 * state to wait for, so it runs the work when it is due.
 */
public final class Constraints {
    public final NetworkType requiredNetworkType;

    Constraints(Builder builder) {
        this.requiredNetworkType = builder.requiredNetworkType;
    }

    public static final class Builder {
        NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            this.requiredNetworkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(this);
        }
    }
}
