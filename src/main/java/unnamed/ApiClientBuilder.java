/*
 * Builds the client object that the Play services API framework asks for. buildClient passes the
 * context, looper, account grant and both connection callbacks to a new ServiceApiClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class ApiClientBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, AccountGrant accountGrant, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // the options passed in must be NoOptions
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) obj;
        // Options of any other type fail the cast above with ClassCastException before a client is
        // created, and the options are not passed to ServiceApiClient.
        return new ServiceApiClient(context, looper, accountGrant, connectionCallbacks, onConnectionFailedListener);
    }
}
