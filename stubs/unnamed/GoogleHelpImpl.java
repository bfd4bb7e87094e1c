// Stand-in for the Play services help client's callback binder: only the members this project calls.
package unnamed;

import android.os.Binder;

/** The binder the remote service answers through (kind 1: a relay request's callback). */
public final class GoogleHelpImpl extends Binder {
    public final ResultCallback callback;
    public final byte kind;

    public GoogleHelpImpl(ResultCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
