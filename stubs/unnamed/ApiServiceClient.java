// Stand-in for the Play services common API client: only the members this project calls.
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/** The client of a Play services service; with no Play services on this host it never connects. */
public final class ApiServiceClient implements Api.Client {
    public ApiServiceClient(Context context, Looper looper, int serviceId, AccountGrant accountGrant, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    }
}
