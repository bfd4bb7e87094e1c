/*
 * A pending Google API call bound to the AuthProxy API on the given client.
 */
package unnamed;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.GoogleApiClient;

public final class AuthProxyCall extends PendingApiCall {

  /**
   * The proxy request given when the call was built. It is fixed for the life of the call.
   */
  public final ProxyRequest request;

  public AuthProxyCall(GoogleApiClient googleApiClient, ProxyRequest request) {
    super(AuthProxy.API, googleApiClient);
    this.request = request;
  }
}
