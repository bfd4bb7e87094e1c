/*
 * Passes a remote binder and interface descriptor straight to RemoteProxy, adding nothing.
 */
package unnamed;

import android.os.IBinder;

public class BinderCallbackProxy extends RemoteProxy {

    public BinderCallbackProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
