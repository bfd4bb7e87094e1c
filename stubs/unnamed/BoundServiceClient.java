// Stand-in for Play services' bound service client (never connected here: sign-in and Play services are absent): only the members this project calls.
package unnamed;

import android.content.Context;
import android.os.IInterface;

public class BoundServiceClient {
    public Context context;
    public IInterface service;

    public final IInterface getService() {
        // Only a null service is checked here; the Play services client checks its connection
        // state.
        if (this.service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return this.service;
    }

    public final Context getContext() {
        return this.context;
    }
}
