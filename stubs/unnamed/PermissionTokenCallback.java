// Stand-in for a Health Connect permission-token callback proxy (Health Connect is not installed here): only the members this project calls.
package unnamed;

import android.os.IBinder;

public final class PermissionTokenCallback {
    public final IBinder remote;

    public PermissionTokenCallback(IBinder remote) {
        this.remote = remote;
    }
}
