// Stand-in for the AndroidX fragment manager's implementation (R8's short names): only the members this project calls.
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public final class s {
    /** The fragment whose child manager this is; null for an activity's manager. */
    public Fragment w;
    /** Launched requests (who asked, and the request code), oldest first. */
    public final ArrayDeque C = new ArrayDeque();
    /** The active fragments, by their who. */
    public final Store c = new Store();

    /** Pops back-stack state; this stand-in keeps no back stack, so nothing is ever popped. */
    public final boolean M(ArrayList records, ArrayList isPop, int id, int flags) {
        return false;
    }

    public static final class Store {
        public final HashMap<String, Fragment> active = new HashMap<>();

        public final Fragment c(String who) {
            return active.get(who);
        }
    }
}
