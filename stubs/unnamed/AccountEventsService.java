// Stand-in for Play services' account-events service proxy: only the members this project calls.
package unnamed;

import android.os.IBinder;

public final class AccountEventsService extends RemoteServiceProxy {
    public AccountEventsService(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
