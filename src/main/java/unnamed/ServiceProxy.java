/*
 * Binds the DataService interface to a binder and name through ProxyBase.
 */
package unnamed;

import android.os.IBinder;

public class ServiceProxy extends ProxyBase implements DataService {
    public ServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
