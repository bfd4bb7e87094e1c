// Stand-in for protobuf-lite's UnknownFieldSetLite: only the members this project calls.
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSetLite {
    public static final UnknownFieldSetLite EMPTY = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean isMutable;
    public int memoizedSize = -1;

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    public static UnknownFieldSetLite create() {
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    public void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        ensureCapacity(count + 1);
        tags[count] = tag;
        values[count] = value;
        count++;
    }

    /**
     * Grows to at least 8 slots and doubles the count from 4 up, where protobuf-lite grows by
     * about half: a full set of 8 asking for 9 gets 16 slots here but 12 there.
     */
    public void ensureCapacity(int minCapacity) {
        if (minCapacity > tags.length) {
            int size = Math.max(minCapacity, count < 4 ? 8 : count * 2);
            tags = Arrays.copyOf(tags, size);
            values = Arrays.copyOf(values, size);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite that = (UnknownFieldSetLite) other;
        return count == that.count
                && Arrays.equals(Arrays.copyOf(tags, count), Arrays.copyOf(that.tags, count))
                && Arrays.deepEquals(Arrays.copyOf(values, count), Arrays.copyOf(that.values, count));
    }

    @Override
    public int hashCode() {
        return ((527 + count) * 31 + Arrays.hashCode(Arrays.copyOf(tags, count))) * 31
                + Arrays.deepHashCode(Arrays.copyOf(values, count));
    }
}
