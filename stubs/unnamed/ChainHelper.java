// Stand-in for the data encoder's field-property helpers (outlined by the shrinker): only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.HashMap;

/**
 * Builds the nested property maps of an encoder's field descriptors. A map maker puts one
 * property under its annotation class; a wrapper seals that map and gives a new property of the
 * same kind carrying the next tag. An instance supplies the result an ML event is logged with.
 */
public abstract class ChainHelper {
    public abstract Result2 get();

    public static HashMap classMapWithEntry(Class key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static <T> T chain(HashMap map, int tag) {
        Collections.unmodifiableMap(new HashMap(map));
        Object inner = map.values().iterator().next();
        try {
            java.lang.reflect.Constructor constructor = inner.getClass().getDeclaredConstructor(int.class);
            constructor.setAccessible(true);
            return (T) constructor.newInstance(tag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Size of a length-delimited field: the length varint, the bytes, and the tag. */
    public static int lengthDelimitedSize(int length, int byteCount, int tagSize) {
        int varintSize = 1;
        while ((length & ~0x7F) != 0 && varintSize < 5) {
            length >>>= 7;
            varintSize++;
        }
        return varintSize + byteCount + tagSize;
    }
}
