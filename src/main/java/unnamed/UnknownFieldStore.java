/*
 * Growable store of tag and value pairs kept in two parallel arrays, with count marking how many
 * slots are in use. storeField appends only while the store is mutable, and grows both arrays
 * through ensureCapacity. equals and hashCode look only at the first count entries, so spare
 * capacity never affects them.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldStore {
    /**
     * Shared immutable store with zero-length arrays; storeField on it goes to
     * Assertions.throwUnsupported.
     */
    public static final UnknownFieldStore EMPTY = new UnknownFieldStore(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    public int cachedSize = -1;

    public UnknownFieldStore(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.tags = iArr;
        this.values = objArr;
        this.mutable = z;
    }

    public static UnknownFieldStore newInstance() {
        // New mutable stores start with room for eight pairs.
        return new UnknownFieldStore(0, new int[8], new Object[8], true);
    }

    public final void storeField(int tag, Object obj) {
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] iArr = this.tags;
            int i4 = this.count;
            iArr[i4] = tag;
            this.values[i4] = obj;
            this.count = i4 + 1;
            return;
        }
        Assertions.throwUnsupported();
    }

    /**
     * The new length is the larger of count plus half of count and the requested minimum, but at
     * least 8. With count 8 and a request for 9, the arrays grow to 12.
     */
    public final void ensureCapacity(int minimumCapacity) {
        int[] iArr = this.tags;
        if (minimumCapacity > iArr.length) {
            int i4 = this.count;
            int i5 = (i4 / 2) + i4;
            if (i5 >= minimumCapacity) {
                minimumCapacity = i5;
            }
            if (minimumCapacity < 8) {
                minimumCapacity = 8;
            }
            // Both arrays are resized to the same length so that a tag and its value keep sharing
            // an index.
            this.tags = Arrays.copyOf(iArr, minimumCapacity);
            this.values = Arrays.copyOf(this.values, minimumCapacity);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownFieldStore)) {
            return false;
        }
        UnknownFieldStore other = (UnknownFieldStore) obj;
        int count = this.count;
        if (count != other.count) {
            return false;
        }
        int[] iArr = this.tags;
        int[] otherTags = other.tags;
        for (int i = 0; i < count; i++) {
            if (iArr[i] != otherTags[i]) {
                return false;
            }
        }
        Object[] objArr = this.values;
        Object[] otherValues = other.values;
        int count2 = this.count;
        for (int i = 0; i < count2; i++) {
            if (!objArr[i].equals(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int count = this.count;
        int i4 = count + 527;
        int[] iArr = this.tags;
        int i5 = 17;
        for (int i = 0; i < count; i++) {
            i5 = (i5 * 31) + iArr[i];
        }
        // With count 0 this gives 527 * 31 + 17 = 16354, and the method returns 16354 * 31 + 17 =
        // 506991.
        int iHashCode = (i4 * 31) + i5;
        Object[] objArr = this.values;
        int count2 = this.count;
        int valuesHash = 17;
        for (int i = 0; i < count2; i++) {
            valuesHash = (valuesHash * 31) + objArr[i].hashCode();
        }
        return (iHashCode * 31) + valuesHash;
    }
}
