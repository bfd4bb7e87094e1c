// Stand-in for the Play services client library: only the members this project calls.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class BaseImplementation {
    private BaseImplementation() {
    }

    /** A call through a GoogleApiClient; its result is set once the service answers. */
    public abstract static class ApiMethodImpl {
        public final Api api;
        public final GoogleApiClient client;
        public Result result;

        protected ApiMethodImpl(Api api, GoogleApiClient client) {
            this.api = api;
            this.client = client;
        }

        public abstract Result createFailedResult(Status status);

        public abstract void doExecute(Api.AnyClient client) throws RemoteException;

        public void setResult(Object result) {
            setResult((Result) result);
        }

        public final void setResult(Result result) {
            this.result = result;
        }
    }
}
