// Stand-in for a Play services session service proxy: only the members this project calls.
package unnamed;

import android.os.IBinder;

public final class SessionServiceProxy extends BinderCallbackProxy {
    public SessionServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
