// Stand-in for the Kotlin runtime's list builder: only the members this project calls.
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * Set and remove are not overridden, so they throw UnsupportedOperationException from
 * AbstractList, unlike the Kotlin runtime's list builder, which supports both.
 */
public final class ArrayCollection extends AbstractList {
    public static final ArrayCollection EMPTY = new ArrayCollection(0);

    static {
        EMPTY.frozen = true;
    }

    public Object[] items;
    public int size;
    public boolean frozen;

    public ArrayCollection(int capacity) {
        this.items = new Object[capacity];
    }

    /** After this the list refuses changes. */
    public final void seal() {
        this.frozen = true;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.size);
        }
        return this.items[index];
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void add(int index, Object element) {
        if (this.frozen) {
            throw new UnsupportedOperationException();
        }
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.size);
        }
        if (this.size == this.items.length) {
            this.items = Arrays.copyOf(this.items, Math.max(4, this.size * 2));
        }
        System.arraycopy(this.items, index, this.items, index + 1, this.size - index);
        this.items[index] = element;
        this.size++;
        this.modCount++;
    }
}
