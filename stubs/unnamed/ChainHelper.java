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

    private static HashMap single(Class key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    private static Object retag(HashMap map, int tag) {
        Collections.unmodifiableMap(new HashMap(map));
        Object inner = map.values().iterator().next();
        try {
            java.lang.reflect.Constructor constructor = inner.getClass().getDeclaredConstructor(int.class);
            constructor.setAccessible(true);
            return constructor.newInstance(tag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static HashMap attach(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap bind(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap classMap(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap classMapEntry(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap classMapWithEntry(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap createMap(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap entry(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap forClass(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap g(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap link(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap mapClass(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap withTypeB(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap wrap(Class key, Object value) {
        return single(key, value);
    }

    public static HashMap wrapClass(Class key, Object value) {
        return single(key, value);
    }

    public static <T> T bindEnum(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T bindIndex(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T chain(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T createHolder(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T createImmutableHolder(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T i(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T indexed(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T nextEntry(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T nextMapEntry(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T tagged(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T withDepth(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T withIndex(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T withIndexA(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T withIndexB(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T withLevel(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T withOrdinal(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T withPosition(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T withTag(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T wrapAt(HashMap map, int tag) {
        return (T) retag(map, tag);
    }

    public static <T> T wrap(HashMap map, int tag) {
        return (T) retag(map, tag);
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
