// Stand-in for a Play services API client: only the members this project calls.
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/** The client of a Play services service; with no Play services on this host it never connects. */
public final class ServiceApiClient implements Api.Client {
    /**
     * Drops every argument; a real client keeps its callbacks.
     */
    public ServiceApiClient(Context context, Looper looper, AccountGrant accountGrant, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
    }
}
