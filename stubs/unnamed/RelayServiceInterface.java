// Stand-in for a Play services help-relay service proxy: only the members this project calls.
package unnamed;

import android.os.IBinder;

public class RelayServiceInterface extends ProxyBase {
    public RelayServiceInterface(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
