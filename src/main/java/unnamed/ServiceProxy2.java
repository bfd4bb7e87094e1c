/*
 * A binder proxy that passes the remote binder and interface name to RemoteProxy unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy2 extends RemoteProxy {

    public ServiceProxy2(IBinder remote, String interfaceName) {
        super(remote, interfaceName);
    }
}
