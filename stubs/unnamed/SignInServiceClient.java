// Stand-in for the Play services identity API: only the members this project calls.
package unnamed;

import android.os.IBinder;

public abstract class SignInServiceClient extends ServiceClient {
    public SignInServiceClient(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
