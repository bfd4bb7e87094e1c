// Stand-in for the Play services client library: only the members this project calls.
package com.google.android.gms.common.api.internal;

/** A remote call with its method key, handed to GoogleApi.doRead or doWrite. */
public final class TaskApiCall {
    public final RemoteCall call;
    public final int methodKey;

    public TaskApiCall(RemoteCall call, int methodKey) {
        this.call = call;
        this.methodKey = methodKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public RemoteCall call;
        public int methodKey;

        public Builder run(RemoteCall call) {
            this.call = call;
            return this;
        }

        public Builder setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        public TaskApiCall build() {
            // No null check on call; Play services' build rejects a missing run with
            // IllegalArgumentException.
            return new TaskApiCall(this.call, this.methodKey);
        }
    }
}
