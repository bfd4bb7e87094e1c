/*
 * Read-only ListIterator over an IndexedList that walks positions with a cursor and fetches each
 * element through list.get. The list size is captured once at construction, so bounds follow that
 * snapshot rather than later changes to the list. add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends AbstractListIteratorBase implements ListIterator {
    public final int size;
    public int cursor;
    public final IndexedList list;

    public IndexedListIterator(IndexedList indexedList, int i) {
        super((byte) 1);
        int size = indexedList.size();
        // The start index may equal size, which places the cursor after the last element. For a
        // 3-element list, i = 3 gives hasNext false, and previous returns element 2.
        if (i < 0 || i > size) {
            Assertions.throwIndexOutOfBounds(BoundsMessages.indexMessage("index", i, size));
            throw null;
        }
        this.size = size;
        this.cursor = i;
        this.list = indexedList;
    }

    public final Object getItem(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            return getItem(this.cursor++);
        }
        Assertions.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return getItem(i);
        }
        Assertions.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // One below the cursor, so it is -1 when the cursor is at 0.
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
