// Stand-in for the Play services client library: only the members this project calls.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import unnamed.AccountGrant;

/** Names an API, the builder of its client and the key its client is found under. */
public final class Api {
    public final String name;
    public final AbstractClientBuilder clientBuilder;
    public final ClientKey clientKey;

    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public interface AnyClient {
    }

    public interface Client extends AnyClient {
    }

    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
        }

        interface Optional extends ApiOptions {
        }
    }

    public static final class ClientKey {
    }

    /** A builder overrides one of the two forms; the GoogleApiClient form hands on to the other. */
    public abstract static class AbstractClientBuilder {
        public Client buildClient(Context context, Looper looper, AccountGrant accountGrant, Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        public Client buildClient(Context context, Looper looper, AccountGrant accountGrant, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            return buildClient(context, looper, accountGrant, apiOptions, (ConnectionCallbacks) connectionCallbacks, (OnConnectionFailedListener) connectionFailedListener);
        }
    }
}
