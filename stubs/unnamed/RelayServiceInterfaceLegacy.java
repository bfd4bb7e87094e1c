// Stand-in for a Play services help-relay service proxy (older interface): only the members this project calls.
package unnamed;

import android.os.IBinder;

public class RelayServiceInterfaceLegacy extends RemoteInterfaceBase {
    public RelayServiceInterfaceLegacy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
