package unnamed;

import android.os.IBinder;

public class ServiceProxy extends ProxyBase {
    public ServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
