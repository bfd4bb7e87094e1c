// Stand-in for the Health Connect client: only the members this project calls.
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/** An operation queued until the service binder is there. */
public abstract class BinderTask {
    public final ComponentHolder connection;

    public BinderTask(ComponentHolder connection) {
        this.connection = connection;
    }

    public abstract void onBinder(IBinder binder) throws RemoteException;

    public abstract void onFailure(Exception exception);

    public abstract BinderTask trackIn(TextHolder ref);
}
