// Stand-in for the AndroidX ViewCompat holder: only the members this project calls.
package unnamed;

import java.util.WeakHashMap;

public final class ai1 {
    /** View property animators, by view. */
    public static final WeakHashMap a = new WeakHashMap();
}
