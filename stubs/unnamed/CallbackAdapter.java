// Stand-in for a Play services result callback binder: only the members this project calls.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class CallbackAdapter extends Binder implements IInterface {
    public final Object apiClient;
    public final Object resultHolder;
    public final byte kind;

    public CallbackAdapter(Object apiClient, Object resultHolder) {
        this(apiClient, resultHolder, (byte) 0);
    }

    public CallbackAdapter(Object apiClient, Object resultHolder, byte kind) {
        this.apiClient = apiClient;
        this.resultHolder = resultHolder;
        this.kind = kind;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
