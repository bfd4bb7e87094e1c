// Stand-in for the immutable collections library: only the members this project calls.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A read-only list of the first size elements of an array. */
public final class FixedArrayList extends AbstractList implements RandomAccess {
    public static final FixedArrayList EMPTY = new FixedArrayList(0, new Object[0]);

    public final int size;
    public final Object[] array;

    public FixedArrayList(int size, Object[] array) {
        this.size = size;
        this.array = array;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " of " + size);
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
