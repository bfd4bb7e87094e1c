// Stand-in for Play services' account task callback binder: only the members this project calls.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class AccountTaskCallback extends Binder implements IInterface {
    public final Object taskSource;
    public final byte kind;

    public AccountTaskCallback(Object taskSource, byte kind) {
        this.taskSource = taskSource;
        this.kind = kind;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
