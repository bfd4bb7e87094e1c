// Stand-in for the Play services identity API: only the members this project calls.
package unnamed;

import android.os.IBinder;

public abstract class AuthorizationServiceClient extends ServiceClient {
    public AuthorizationServiceClient(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
