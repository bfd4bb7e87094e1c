// Stand-in for the Health Connect client: only the members this project calls.
package unnamed;

import android.os.RemoteException;

public interface ServiceCallback {
    void call(DataService service, ResultFuture future) throws RemoteException;
}
