// Stand-in for the data encoder's field-descriptor property map: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    /** A field descriptor's properties: a read-only copy of the annotation map. */
    public static Map wrap(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
