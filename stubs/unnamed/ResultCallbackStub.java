// Stand-in for a Health Connect service callback binder (Health Connect is not installed here): only the members this project calls.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ResultCallbackStub extends Binder implements IInterface {
    public final ResultCompleter completer;
    public final byte kind;

    public ResultCallbackStub(ResultCompleter completer, byte kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
