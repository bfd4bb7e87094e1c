// Stand-in for the Play services client library: only the members this project calls.
package com.google.android.gms.common.api;

/** A connection to Play services; with no Play services on this host none is ever connected. */
public abstract class GoogleApiClient {
    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    }
}
