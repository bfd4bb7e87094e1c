// Stand-in for the Play services binder helpers: only the members this project calls.
package unnamed;

import android.os.Binder;

/** Binder the service answers through; no service is bound on this host. */
public final class CallbackBinder extends Binder {
    public final ResultCallback callback;
    public final byte kind;

    public CallbackBinder(ResultCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
