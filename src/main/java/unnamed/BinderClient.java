/*
 * Binder client that passes its binder, descriptor and byte tag straight to BinderProxy2 and adds
 * no behavior of its own.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends BinderProxy2 implements BinderContract {
    public BinderClient(IBinder localIBinder, String descriptor, byte paramByte) {
        super(localIBinder, descriptor, paramByte);
    }
}
