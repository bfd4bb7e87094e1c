/*
 * Types a BinderProxy2 over the given binder as IRemoteDevice, adding no behavior.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteDeviceProxy extends BinderProxy2 implements IRemoteDevice {
    public RemoteDeviceProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
