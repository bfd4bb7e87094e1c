// Stand-in for the Play services binder helpers: only the members this project calls.
package unnamed;

import android.os.Binder;

/** Binder the service answers through; no service is bound on this host. */
public final class ResultBinder extends Binder {
    public final TaskSource source;
    public final byte kind;

    public ResultBinder(TaskSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}
