// Stand-in for the Health Connect client's remote call: only the members this project calls.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** One call on the bound service; the completer receives its answer. */
public interface RemoteCall {
    void call(IInterface service, ResultCompleter completer) throws RemoteException;
}
