// Stand-in for the Kotlin collections' getValue: only the members this project calls.
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

public final class MapAccess {
    private MapAccess() {
    }

    public static Object getValue(Map map, Object key) {
        Object value = map.get(key);
        // Kotlin's getValue gives a withDefault map's default for a missing key; this stub throws.
        if (value == null && !map.containsKey(key)) throw new NoSuchElementException("Key " + key + " is missing in the map.");
        return value;
    }
}
