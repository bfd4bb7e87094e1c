/*
 * Binder stub base for an auth manager service. asInterface returns null for a null binder,
 * returns the same-process implementation when queryLocalInterface finds a RemoteService, and
 * otherwise wraps the binder in a BinderProxy bound to the same descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AuthManagerStub extends BinderStub implements RemoteService {
    public static RemoteService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface("com.google.android.auth.IAuthManagerService");
        if (iface instanceof RemoteService) {
            return (RemoteService) iface;
        }
        return new BinderProxy(binder, "com.google.android.auth.IAuthManagerService");
    }

    protected AuthManagerStub() {
        super(null);
    }
}
