// Stand-in for the Kotlin runtime's map builder: only the members this project calls.
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/** Parallel key and value arrays; a read-only map refuses every change. */
public final class ArrayMap {
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public int size;
    public boolean readOnly;

    public final void ensureMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final int indexOf(Object key) {
        // Linear scan over the keys, unlike Kotlin's map builder, which finds keys by hash;
        // results match, but each lookup costs O(n).
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    /** Whether every element is a Map.Entry whose key maps to an equal value here. */
    public final boolean containsAllOf(Collection entries) {
        for (Object element : entries) {
            if (!(element instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) element;
            int index = indexOf(entry.getKey());
            if (index < 0 || !Objects.equals(this.values[index], entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    public final void removeAt(int index) {
        ensureMutable();
        int tail = this.size - index - 1;
        System.arraycopy(this.keys, index + 1, this.keys, index, tail);
        System.arraycopy(this.values, index + 1, this.values, index, tail);
        this.size--;
        this.keys[this.size] = null;
        this.values[this.size] = null;
    }

    public final void clear() {
        ensureMutable();
        for (int i = 0; i < this.size; i++) {
            this.keys[i] = null;
            this.values[i] = null;
        }
        this.size = 0;
    }

    public final Map.Entry entryAt(int index) {
        return new AbstractMap.SimpleImmutableEntry(this.keys[index], this.values[index]);
    }
}
