// Stand-in for the Kotlin map helpers: only the members this project calls.
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class UnitRegistry {
    // The initial capacity that holds expectedSize entries without rehashing.
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < 1073741824 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static Map mapOf(KeyValuePair[] pairs) {
        // For no pairs, Kotlin's mapOf returns its read-only empty map, not a new LinkedHashMap.
        LinkedHashMap map = new LinkedHashMap(capacityFor(pairs.length));
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map toMap(ClassPair[] pairs) {
        LinkedHashMap map = new LinkedHashMap(capacityFor(pairs.length));
        for (ClassPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map toMap(Collection pairs) {
        // Kotlin's toMap returns read-only maps for zero or one pair.
        LinkedHashMap map = new LinkedHashMap(capacityFor(pairs.size()));
        for (Object item : pairs) {
            KeyValuePair pair = (KeyValuePair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    // The value for key; a missing key throws NoSuchElementException.
    public static Object lookup(Map map, Object key) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
