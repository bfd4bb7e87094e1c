// Stand-in for the Play services identity API: only the members this project calls.
package unnamed;

import android.os.IBinder;

public class AuthorizationServiceProxy extends ServiceProxy {
    public AuthorizationServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
