// Stand-in for a Play services operation: only the members this project calls.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceOperation {
    void bindService(IInterface service, CompletionSource source) throws RemoteException;
}
