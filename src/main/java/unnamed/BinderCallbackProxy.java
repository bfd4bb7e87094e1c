package unnamed;

import android.os.IBinder;

public final class BinderCallbackProxy extends RemoteProxy {

    public BinderCallbackProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
