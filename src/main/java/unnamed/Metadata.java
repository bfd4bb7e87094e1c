/*
 * An ordered key-value list that keeps TypedKey keys and their values together in one flat array,
 * with a separate pair count. Lookups scan linearly with equals, so the first matching entry wins.
 * put overwrites an existing non-repeated key and otherwise appends, which lets a repeated key
 * hold several values. Nothing here removes entries.
 */
package unnamed;

import java.util.Arrays;

public final class Metadata extends KeyValueStore {
    // Keys and values are stored interleaved: key at 2 * i, value at 2 * i + 1.
    public Object[] entries;
    /**
     * Number of pairs, not array slots; only the first 2 * count slots hold live data.
     */
    public int count;

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final TypedKey getKey(int i) {
        Object object;
        // Only the upper bound is checked; a negative index fails on the array access instead.
        if (i >= this.count) {
            throw new IndexOutOfBoundsException();
        }
        object = this.entries[i * 2];
        return (TypedKey) object;
    }

    @Override
    public final Object getValue(int i) {
        if (i >= this.count) {
            throw new IndexOutOfBoundsException();
        }
        return this.entries[i * 2 + 1];
    }

    @Override
    public final Object get(TypedKey key) {
        Object object;
        int n;
        n = this.indexOf(key);
        if (n == -1) {
            object = null;
        } else {
            object = this.entries[n * 2 + 1];
        }
        // A missing key yields null, since casting null succeeds; a stored value of the wrong
        // class throws ClassCastException.
        return key.type.cast(object);
    }

    public final void put(TypedKey key, Object object) {
        int n;
        if (!key.repeated && (n = this.indexOf(key)) != -1) {
            this.entries[n * 2 + 1] = object;
            return;
        }
        // Grows when the new pair won't fit: with 4 slots and count 2, 3 + 3 = 6 exceeds 4, so the
        // array doubles to 8.
        if ((n = this.count + 1) + n > this.entries.length) {
            this.entries = Arrays.copyOf(this.entries, this.entries.length + this.entries.length);
        }
        this.entries[this.count * 2] = key;
        this.entries[this.count * 2 + 1] = object;
        this.count = this.count + 1;
    }

    public final int indexOf(TypedKey key) {
        int n = 0;
        while (n < this.count) {
            if (this.entries[n * 2].equals(key)) {
                return n;
            }
            ++n;
        }
        return -1;
    }

    @Override
    public final String toString() {
        int n;
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder("Metadata{");
        n = 0;
        while (n < this.count) {
            stringBuilder.append(" '");
            stringBuilder.append(this.getKey(n));
            stringBuilder.append("': ");
            stringBuilder.append(this.getValue(n));
            ++n;
        }
        stringBuilder.append(" }");
        return stringBuilder.toString();
    }
}
