// Stand-in for a Play services API service proxy: only the members this project calls.
package unnamed;

import android.os.IBinder;

public final class ApiServiceProxy extends BinderProxy {
    public ApiServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
