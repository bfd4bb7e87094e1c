// Stand-in for the Play services client library: only the members this project calls.
package unnamed;

import android.content.Context;
import android.os.IBinder;

/** A client bound to a Play services service: the service proxy and the context it runs in. */
public abstract class ServiceClient extends ProxyBase {
    public ServiceClient(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public abstract Object getService();

    public abstract Context getContext();
}
