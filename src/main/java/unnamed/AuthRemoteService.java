/*
 * Binder interface with start and stop calls and a query that returns a list for a request and
 * options.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface AuthRemoteService extends IInterface {
    void start();

    ArrayList query(RemoteRequest request, RemoteOptions options) throws RemoteException;

    void stop();
}
