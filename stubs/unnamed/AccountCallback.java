// Stand-in for Play services' account callback binder: only the members this project calls.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class AccountCallback extends Binder implements IInterface {
    public final Object target;
    public final byte kind;

    public AccountCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
