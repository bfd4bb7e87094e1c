// Stand-in for the Play services identity API: only the members this project calls.
package unnamed;

import android.os.IBinder;

public class CredentialSavingServiceProxy extends ServiceProxy {
    public CredentialSavingServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
