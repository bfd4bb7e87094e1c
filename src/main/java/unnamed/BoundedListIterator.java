/*
 * Read-only ListIterator over a ReadOnlyList, covering positions 0 up to the size captured at
 * construction. next reads at the cursor and then advances, while previous steps back and then
 * reads, so alternating the two returns the same element. add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class BoundedListIterator extends AbstractListIteratorBase implements ListIterator {

    /**
     * Fixed when the iterator is built, so later changes to the list's size are not seen by
     * hasNext.
     */
    public final int size;
    public int cursor;
    public final ReadOnlyList list;

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // The post-increment returns the element at the old cursor. For example, cursor 0
            // reads index 0 and leaves the cursor at 1.
            int index = this.cursor++;
            return this.getElement(index);
        } else {
            Assertions.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // The pre-decrement reads the slot before the cursor. For example, cursor 2 reads
            // index 1 and leaves the cursor at 1.
            int index = --this.cursor;
            return this.getElement(index);
        } else {
            Assertions.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    /**
     * index may equal the list size, which starts the iterator at the end, so a 3-element list
     * accepts 0 to 3. Any other value throws with a position message.
     */
    public BoundedListIterator(ReadOnlyList list, int index) {
        super((byte) 6);
        int listSize = list.size();
        if (0 <= index && index <= listSize) {
            this.size = listSize;
            this.cursor = index;
            this.list = list;
        } else {
            Assertions.throwIndexOutOfBounds(IndexMessages.positionMessage("index", index, listSize));
            throw null;
        }
    }
}
