/*
 * Builds the Google Play services API client, handing the context, looper, account grant and
 * connection callbacks to a new ApiServiceClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleApiClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, AccountGrant accountGrant, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // The options must be NoOptions or this cast throws ClassCastException; the value is not used
    // otherwise.
    final Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) apiOptions;
    return new ApiServiceClient(context, looper, 39, accountGrant, connectionCallbacks, connectionFailedListener);
  }
}
