// Stand-in for the auth-proxy callback binder (no service is bound on this host): only the members this project calls.
package unnamed;

import android.os.Parcel;

public final class ProxyCallback extends BinderStub {
    public final TaskSource source;
    public final byte kind;

    public ProxyCallback(TaskSource source, byte kind) {
        super("com.google.android.gms.auth.api.internal.IAuthCallbacks");
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data) {
        // Every code goes unhandled here, unlike the Play services callback binder.
        return false;
    }
}
