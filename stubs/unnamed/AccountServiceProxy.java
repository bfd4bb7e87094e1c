// Stand-in for Play services' account service interface proxy: only the members this project calls.
package unnamed;

import android.os.IBinder;

public final class AccountServiceProxy extends AccountBinderProxy {
    public AccountServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
