/*
 * Supplies the client for a Google Play services Api. buildClient hands the context, looper,
 * client settings and both connection listeners directly to a new AuthClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.identity.zbi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(
      Context context,
      Looper looper,
      AccountGrant clientSettings,
      Object apiOptions,
      ConnectionCallbacks connectedListener,
      OnConnectionFailedListener connectionFailedListener) {
    // A non-null apiOptions that is not a zbi fails here with ClassCastException before any client
    // is built; null passes the cast.
    zbi options = (zbi) apiOptions;
    return new AuthClient(
        context, looper, clientSettings, connectedListener, connectionFailedListener);
  }
}
