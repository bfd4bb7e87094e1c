// Stand-in for a Play services callback binder: only the members this project calls.
package unnamed;

import android.os.Binder;

public final class a82 extends Binder {
    public final vb1 callback;
    public final byte kind;

    public a82(vb1 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
