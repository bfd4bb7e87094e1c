/*
 * Array-backed object list. Capacity (elements.length) can exceed size, and slots at size and
 * beyond are spare. Each mutator calls ensureMutable from the superclass first and increments
 * modCount after it changes the list. EMPTY is built with mutable set to false. get and set reach
 * elements only through checkIndex.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutabilityAwareList implements RandomAccess, IndexedList, CopyableList {
    public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0], 0, false);
    public Object[] elements;
    public int size;

    public ObjectArrayList(Object[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    /**
     * Accepts index equal to size, which appends. With spare capacity it shifts the tail right in
     * place. When full, it copies the two halves into a larger array and leaves a gap at index.
     */
    @Override
    public final void add(int index, Object element) {
        int currentSize;
        ensureMutable();
        if (index >= 0 && index <= (currentSize = this.size)) {
            Object[] array = this.elements;
            if (currentSize < array.length) {
                System.arraycopy(array, index, array, index + 1, currentSize - index);
            } else {
                Object[] grown = new Object[Strings.scale(currentSize, 3, 2, 1)];
                System.arraycopy(array, 0, grown, 0, index);
                // Reads the tail from this.elements (still the old array) before the field is
                // replaced, so no element is lost.
                System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
                this.elements = grown;
            }
            this.elements[index] = element;
            this.size++;
            this.modCount++;
            return;
        }
        // Any index below 0 or above size reaches this failure.
        Assertions.throwIndexOutOfBounds(Strings.join(index, this.size, "Index:", ", Size:"));
    }

    public final void checkIndex(int index) {
        if (index >= 0 && index < this.size) {
            return;
        }
        Assertions.throwIndexOutOfBounds(Strings.join(index, this.size, "Index:", ", Size:"));
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int capacity) {
        if (capacity >= this.size) {
            return new ObjectArrayList(Arrays.copyOf(this.elements, capacity), this.size, true);
        }
        Assertions.illegalArgument();
        return null;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.elements;
        Object removed = array[index];
        int currentSize = this.size;
        // Removing the last element needs no shift. Otherwise the elements after index move left
        // by one. The old last slot still holds a reference after size drops.
        if (index < currentSize - 1) {
            System.arraycopy(array, index + 1, array, index, (currentSize - index) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.elements;
        Object previous = array[index];
        array[index] = element;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object element) {
        ensureMutable();
        int currentSize = this.size;
        Object[] array = this.elements;
        if (currentSize == array.length) {
            // Grows to 3/2 of the size plus one. Size 0 becomes 1 and size 10 becomes 16, so an
            // empty backing array still grows.
            this.elements = Arrays.copyOf(array, ((currentSize * 3) / 2) + 1);
        }
        Object[] target = this.elements;
        int position = this.size;
        this.size = position + 1;
        target[position] = element;
        this.modCount++;
        return true;
    }
}
