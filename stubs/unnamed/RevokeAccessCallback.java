// Stand-in for the Play services identity API: only the members this project calls.
package unnamed;

import android.os.Parcel;

/** Callback the identity service answers through; no service is bound on this host. */
public final class RevokeAccessCallback extends BinderStub {
    public final AuthorizationApiClient client;
    public final ResultHolder resultHolder;

    public RevokeAccessCallback(AuthorizationApiClient client, ResultHolder resultHolder) {
        super("com.google.android.gms.auth.api.identity.internal.IRevokeAccessCallback");
        this.client = client;
        this.resultHolder = resultHolder;
    }

    /**
     * Handles no transaction code and always returns false, unlike the Play services callback.
     */
    @Override
    public final boolean handleTransaction(int code, Parcel data) {
        return false;
    }
}
