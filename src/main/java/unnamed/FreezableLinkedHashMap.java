/*
 * Insertion-ordered map that can be frozen. Mutating calls run checkMutable first, which calls
 * Assertions.throwUnsupported when mutable is false. Null keys and values are rejected, and byte[]
 * values are compared and hashed by content, so two maps holding equal arrays compare equal and
 * hash alike. EMPTY_MAP is a shared frozen empty instance.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableLinkedHashMap extends LinkedHashMap {
    public static final FreezableLinkedHashMap EMPTY_MAP;
    public boolean mutable;

    static {
        FreezableLinkedHashMap empty = new FreezableLinkedHashMap();
        EMPTY_MAP = empty;
        empty.mutable = false;
    }

    public FreezableLinkedHashMap() {
        this.mutable = true;
    }

    public static int hashCodeOfValue(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            Charset charset = ByteStrings.UTF_8;
            // Content hash seeded with the array length; e.g. {1,2}: 2, then 2*31+1=63, then
            // 63*31+2=1955. A result of 0 is mapped to 1.
            int hash = length;
            for (int index = 0; index < length; index++) {
                hash = (hash * 31) + bytes[index];
            }
            if (hash == 0) {
                return 1;
            }
            return hash;
        } else if (obj instanceof LiteEnum) {
            Assertions.throwUnsupported();
            return 0;
        } else {
            // A null argument fails here with a NullPointerException.
            return obj.hashCode();
        }
    }

    public final void checkMutable() {
        if (!this.mutable) {
            Assertions.throwUnsupported();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns the shared empty set instead of a live view of itself.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            // Sizes are checked first so the key-by-key loop only needs to look one way.
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                // byte[] pairs use Arrays.equals; other values use equals, which for arrays would
                // compare identity.
                if (value instanceof byte[] && otherValue instanceof byte[]) {
                    if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int keyHash = hashCodeOfValue(entry.getKey());
            // Sums valueHash XOR keyHash over entries, so the result doesn't depend on iteration
            // order.
            i += hashCodeOfValue(entry.getValue()) ^ keyHash;
        }
        return i;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = ByteStrings.UTF_8;
        // getClass() on a null key or value throws a NullPointerException before anything is
        // stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is null-checked before any insertion, so a null anywhere leaves this
        // map unchanged.
        for (Object key : map.keySet()) {
            Charset charset = ByteStrings.UTF_8;
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    /**
     * mutable keeps its default false here, so a map built by copying starts frozen.
     */
    public FreezableLinkedHashMap(Map map) {
        super(map);
    }
}
