// Stand-in for AndroidX Fragment: only the members this project calls.
package androidx.fragment.app;

import android.content.Context;
import android.util.Log;

/** A fragment manager: its host and the fragment it belongs to (null for an activity's own). */
public class FragmentManager {
    public Host t_2;
    public Fragment v;
    /** Tells registered lifecycle callbacks of this manager's fragments. */
    public final unnamed.FriendSessionStore l = new unnamed.FriendSessionStore(this);

    /** Whether fragment logging at the level is on for the FragmentManager tag. */
    public static boolean isLoggingEnabled(int level) {
        // Only the log level decides here, unlike AndroidX, which also returns true once debug
        // logging is turned on with enableDebugLogging.
        return Log.isLoggable("FragmentManager", level);
    }

    /** Pops the back stack at once; this stand-in keeps no back stack, so nothing is ever popped. */
    public final boolean L() {
        return false;
    }

    /** The host the manager's fragments live in. */
    public static class Host {
        public Context K;
    }
}
