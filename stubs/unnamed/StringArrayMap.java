// Stand-in for the AndroidX SimpleArrayMap: only the members this project calls.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class StringArrayMap {
    public Object[] keys;
    public Object[] values;
    public int size;

    public StringArrayMap(int capacity) {
        this.keys = new Object[Math.max(capacity, 4)];
        this.values = new Object[Math.max(capacity, 4)];
    }

    /**
     * Scans keys in insertion order with equals, so indices follow insertion order, unlike
     * SimpleArrayMap, which keeps entries sorted by hash code and binary-searches them.
     */
    public final int indexOfKey(Object key) {
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public final int indexOf(Object value) {
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public final Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? this.values[index] : null;
    }

    public final Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = this.values[index];
            this.values[index] = value;
            return old;
        }
        if (this.size == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.size * 2);
            this.values = Arrays.copyOf(this.values, this.size * 2);
        }
        this.keys[this.size] = key;
        this.values[this.size] = value;
        this.size++;
        return null;
    }

    public final Object valueAt(int index) {
        return this.values[index];
    }

    public final Object removeAt(int index) {
        Object old = this.values[index];
        int moved = this.size - index - 1;
        System.arraycopy(this.keys, index + 1, this.keys, index, moved);
        System.arraycopy(this.values, index + 1, this.values, index, moved);
        this.size--;
        this.keys[this.size] = null;
        this.values[this.size] = null;
        return old;
    }

    public final MapValues values() {
        return new MapValues(this);
    }

    public final void clear() {
        Arrays.fill(this.keys, null);
        Arrays.fill(this.values, null);
        this.size = 0;
    }
}
