// Stand-in for AndroidX Fragment: only the members this project calls.
package androidx.fragment.app;

import android.content.Context;

/** A fragment manager: its host and the fragment it belongs to (null for an activity's own). */
public class FragmentManager {
    public Host t_2;
    public Fragment v;

    /** The host the manager's fragments live in. */
    public static class Host {
        public Context K;
    }
}
