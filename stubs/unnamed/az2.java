// Stand-in for a Play services binder proxy: only the members this project calls.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class az2 extends RemoteInterfaceBase {
    public az2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final void e(int code, Parcel data) throws RemoteException {
        transactForResult(code, data).recycle();
    }
}
