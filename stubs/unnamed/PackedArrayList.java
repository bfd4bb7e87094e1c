// Stand-in for Guava's RegularImmutableList: only the members this project calls.
package unnamed;

import java.util.AbstractList;

public final class PackedArrayList extends AbstractList {
    public static final PackedArrayList EMPTY = new PackedArrayList(0, new Object[0]);
    private final int size;
    private final Object[] elements;

    public PackedArrayList(int size, Object[] elements) {
        this.size = size;
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }
}
