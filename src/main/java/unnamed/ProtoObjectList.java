/*
 * Array-backed list of objects whose backing array may be longer than size; the slots from size
 * onward are unused. Every mutating method calls a() before changing anything and bumps modCount
 * afterwards, so iterators that check modCount can detect concurrent changes. EMPTY_LIST is a
 * shared zero-length instance created with the mutable flag off.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ProtoObjectList extends AbstractBaseList implements RandomAccess, FieldList, MessageList, RepeatedValues, ScalarList, ProtoList, ic0, c52, EntryList {
    public static final ProtoObjectList EMPTY_LIST = new ProtoObjectList(new Object[0], 0, false);
    public Object[] elements;
    public int size;

    public ProtoObjectList(Object[] array, int count, boolean mutable) {
        this.J = mutable;
        this.elements = array;
        this.size = count;
    }

    @Override
    public final boolean add(Object element) {
        a();
        int count = this.size;
        Object[] array = this.elements;
        if (count == array.length) {
            // Grows by half plus one: a full list of 4 gets room for 7, and a zero-length array,
            // as in EMPTY_LIST, grows to 1.
            this.elements = Arrays.copyOf(array, ((count * 3) / 2) + 1);
        }
        Object[] target = this.elements;
        int index = this.size;
        this.size = index + 1;
        target[index] = element;
        this.modCount++;
        return true;
    }

    @Override
    public final void add(int index, Object obj) {
        int count;
        a();
        // index may equal size, which appends.
        if (index >= 0 && index <= (count = this.size)) {
            Object[] array = this.elements;
            // With spare room the tail shifts right in place; otherwise the head and tail are
            // copied into a larger array around the gap at index.
            if (count < array.length) {
                System.arraycopy(array, index, array, index + 1, count - index);
            } else {
                Object[] grown = new Object[Strings.scale(count, 3, 2, 1)];
                System.arraycopy(array, 0, grown, 0, index);
                System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
                this.elements = grown;
            }
            this.elements[index] = obj;
            this.size++;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final ic0 mutableCopyWithCapacity(int minimumCapacity) {
        // The copy keeps the current size and pads up to minimumCapacity with nulls, and it is
        // built mutable whatever this list's flag is. A capacity below size goes to
        // Assertions.illegalArgument instead.
        if (minimumCapacity >= this.size) {
            return new ProtoObjectList(Arrays.copyOf(this.elements, minimumCapacity), this.size, true);
        }
        Assertions.illegalArgument();
        return null;
    }

    @Override
    public final Object remove(int index) {
        a();
        checkIndex(index);
        Object[] array = this.elements;
        Object obj = array[index];
        int count = this.size;
        // Removing the last element needs no shift.
        if (index < count - 1) {
            System.arraycopy(array, index + 1, array, index, (count - index) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int index, Object obj) {
        a();
        checkIndex(index);
        Object[] array = this.elements;
        Object previous = array[index];
        array[index] = obj;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
