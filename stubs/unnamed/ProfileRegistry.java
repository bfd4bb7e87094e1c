// Stand-in for CameraX's dynamic range conversions: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ProfileRegistry {
    /** Dynamic range profile constant to its entry; this stand-in describes no HDR profile, so none is found. */
    public static final Map PROFILES = Collections.emptyMap();

    private ProfileRegistry() {
    }
}
