/*
 * Read-only ListIterator over a ReadOnlyListView. The list size is captured once at construction,
 * and a single cursor moves both ways and fetches elements through list.get. add and set always
 * throw.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyIndexedIterator extends AbstractListIteratorBase implements ListIterator {
    public final int size;
    public int cursor;
    public final ReadOnlyListView list;

    public ReadOnlyIndexedIterator(ReadOnlyListView list, int index) {
        super((byte) 5);
        int size = list.size();
        // The start index may equal the size, which places the cursor after the last element; for
        // size 3, indexes 0 to 3 are accepted.
        if (index < 0 || index > size) {
            Assertions.throwIndexOutOfBounds(BoundsMessages.indexMessage("index", index, size));
            throw null;
        }
        // The size is a snapshot, so hasNext does not see later changes to the list's length.
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object elementAt(int i) {
        return list.get(i);
    }

    @Override
    public final void add(Object e) {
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
            // Returns the element at the cursor and then advances; previous steps back first, so
            // next followed by previous yields the same element.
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
            // Decrements before reading, so from cursor 2 this returns element 1 and leaves the
            // cursor at 1.
            return elementAt(--cursor);
        }
        Assertions.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start.
        return cursor - 1;
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
