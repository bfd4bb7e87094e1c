// Stand-in for Guava's ImmutableMap construction from alternating keys and values: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ServiceChecks {
    private ServiceChecks() {
    }

    /** size keys, each followed by its value; duplicate keys are refused. builder is unused (null). */
    public static Map buildMap(int size, Object[] keysAndValues, Object builder) {
        LinkedHashMap map = new LinkedHashMap();
        for (int i = 0; i < size; i++) {
            Object key = keysAndValues[2 * i], value = keysAndValues[2 * i + 1];
            if (key == null || value == null) throw new NullPointerException("null key or value in map entry " + i);
            if (map.put(key, value) != null) throw new IllegalArgumentException("Multiple entries with same key: " + key);
        }
        return Collections.unmodifiableMap(map);
    }
}
