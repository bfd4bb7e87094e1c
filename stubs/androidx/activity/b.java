// Stand-in for the AndroidX back-press dispatcher (R8's short names): only the members this project calls.
package androidx.activity;

import unnamed.BackCallback;
import unnamed.CallbackDeque;

public final class b {
    /** The added callbacks; the last enabled one handles back. */
    public final CallbackDeque b = new CallbackDeque();
    /** The callback whose back gesture is in progress. */
    public BackCallback c;

    /** Back was pressed: the gesture in progress, if any, ends; this stand-in holds no handlers to run. */
    public final void b() {
        this.c = null;
    }
}
