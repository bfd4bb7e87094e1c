// Stand-in for Play services' account service binder proxy: only the members this project calls.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class AccountBinderProxy extends RemoteInterfaceBase {
    public AccountBinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
