// Stand-in for the Health Connect client: only the members this project calls.
package unnamed;

import android.os.IBinder;

/** Calls the Health Connect data service through its binder. */
public final class HealthServiceProxy implements HealthServiceBinder {
    public final IBinder remote;

    public HealthServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
