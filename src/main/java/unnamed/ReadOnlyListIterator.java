/*
 * ListIterator over a ReadOnlyList that allows no changes. The list length is fixed when the
 * iterator is created, and the cursor walks forward or backward, reading through list.get. add and
 * set always throw.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends AbstractListIteratorBase implements ListIterator {
    public final int size;
    public int cursor;
    public final ReadOnlyList list;

    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        super((byte) 3);
        int size = list.size();
        // Valid start positions run from 0 to size inclusive; size itself means iteration starts
        // past the end.
        if (index < 0 || index > size) {
            Assertions.throwIndexOutOfBounds(BoundsMessages.indexMessage("index", index, size));
            throw null;
        }
        // The length is captured here and never refreshed, so later growth or shrinkage of the
        // list is not seen.
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object elementAt(int i) {
        return list.get(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Reads at the cursor, then moves it forward; with cursor 0 on [x,y] this returns x
            // and leaves the cursor at 1.
            return elementAt(cursor++);
        }
        Assertions.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // The cursor moves back first, so after next, previous returns the same element again.
            return elementAt(--cursor);
        }
        Assertions.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // One less than the cursor, so -1 before the first element.
        return cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
