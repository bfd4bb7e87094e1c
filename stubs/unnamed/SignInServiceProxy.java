// Stand-in for the Play services identity API: only the members this project calls.
package unnamed;

import android.os.IBinder;

public class SignInServiceProxy extends ServiceProxy {
    public SignInServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
