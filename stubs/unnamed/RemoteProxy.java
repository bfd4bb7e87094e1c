// Stand-in for the Play services binder helpers: only the members this project calls.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Client side of a bound service interface. */
public abstract class RemoteProxy extends RemoteInterfaceBase {
    public RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
