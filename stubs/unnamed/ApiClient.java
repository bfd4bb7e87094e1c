// Stand-in for the Play services client library: only the members this project calls.
package unnamed;

import android.os.IBinder;

public abstract class ApiClient extends ServiceClient {
    public ApiClient(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
