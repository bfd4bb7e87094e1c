// Stand-in for the remote-call interfaces of Play services and Health Connect clients: only the members this project calls.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** A call on a bound service; each implementer takes one of the two forms. */
public interface RemoteCall {
    default void accept(Object client, Object result) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    default void call(IInterface service, ResultCompleter completer) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
