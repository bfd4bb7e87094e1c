// Stand-in for protobuf-lite's SmallSortedMap.Entry: only the members this project calls.
package unnamed;

import java.util.Map;

/**
 * Compares by identity; protobuf's entry compares key and value.
 */
public final class SmallSortedEntry implements Map.Entry {
    private final Object key;
    private Object value;

    public SmallSortedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }
}
