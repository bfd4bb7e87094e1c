package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Any caller of buildClient receives an exception made from the options instead of a client.
 */
public final class ApiClientBuilder2 extends Api.AbstractClientBuilder {
    // Never builds a client; the options are turned into an exception and thrown.
    @Override
    public final Api.Client buildClient(Context context, Looper looper, AccountGrant accountGrant, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Context, looper, account and callbacks are never used.
        throw Strings.createException(options);
    }
}
