/*
 * Passes a binder and a string straight to RemoteInterfaceBase, with no behavior of its own.
 */
package unnamed;

import android.os.IBinder;

public class RemoteServiceProxy extends RemoteInterfaceBase {
    public RemoteServiceProxy(IBinder binder, String string) {
        super(binder, string);
    }
}
