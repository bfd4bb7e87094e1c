// Stand-in for Play services' account-request callback binder: only the members this project calls.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class AccountCallbackStub extends Binder implements IInterface {
    public final AccountRequest request;
    public final Object taskSource;

    public AccountCallbackStub(AccountRequest request, Object taskSource) {
        this.request = request;
        this.taskSource = taskSource;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
