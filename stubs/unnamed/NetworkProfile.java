// Stand-in for CameraX TagBundle: only the members this project calls.
package unnamed;

import android.util.ArrayMap;

/** Tags carried with a capture request, by key. */
public class NetworkProfile {
    public static final NetworkProfile EMPTY = new NetworkProfile(new ArrayMap());
    public final ArrayMap values;

    public NetworkProfile(ArrayMap values) {
        this.values = values;
    }
}
