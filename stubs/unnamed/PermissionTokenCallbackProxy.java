// Stand-in for a Health Connect permission-token callback proxy (Health Connect is not installed here): only the members this project calls.
package unnamed;

import android.os.IBinder;

public final class PermissionTokenCallbackProxy {
    public final IBinder remote;

    public PermissionTokenCallbackProxy(IBinder remote) {
        this.remote = remote;
    }
}
