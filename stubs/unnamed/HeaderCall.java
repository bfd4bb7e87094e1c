// Stand-in for the auth proxy's header call: only the members this project calls.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

/** Asks the bound auth proxy for its header; no service is bound on this host. */
public final class HeaderCall implements RemoteCall {
    public final SpatulaProxyClient client;

    public HeaderCall(SpatulaProxyClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object client, Object result) throws RemoteException {
        throw new RemoteException("The auth proxy service is not bound");
    }
}
