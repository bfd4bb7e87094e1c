/*
 * Exposes a bound IBinder with its interface name as a RemoteService through RemoteInterfaceBase.
 */
package unnamed;

import android.os.IBinder;

public class BinderProxy extends RemoteInterfaceBase implements RemoteService {
   public BinderProxy(IBinder bound, String iface) {
      super(bound, iface);
   }
}
