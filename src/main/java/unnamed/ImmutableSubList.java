/*
 * A read-only view of a contiguous range of another array-backed list, which shares that list's
 * backing array instead of copying it. Each index is shifted by offset, and bounds are checked
 * against length before the call is passed on, so reads stay inside the view's own range.
 */
package unnamed;

public final class ImmutableSubList extends ArrayBackedList {
    public final ArrayBackedList list;

    public final transient int length;

    public final transient int offset;

    public ImmutableSubList(ArrayBackedList list, int offset, int length) {
        super((byte) 2);
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        return this.list.get(index + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.list.internalArray();
    }

    @Override
    public final int startIndex() {
        int start = this.list.startIndex();
        // Example: a parent starting at 3 with offset 2 and length 4 covers array slots 5 up to 9,
        // exclusive.
        return start + this.offset;
    }

    @Override
    public final int endIndex() {
        int start = this.list.startIndex();
        return start + this.offset + this.length;
    }

    @Override
    public final ArrayBackedList subList(int from, int to) {
        Preconditions.checkRangeIndex(from, to, this.length);
        ArrayBackedList list = this.list;
        int offset = this.offset;
        // The range is checked against this view's length and then moved into parent coordinates,
        // so subList(1, 3) on a view at offset 2 asks the parent for (3, 5).
        return list.subList(from + offset, to + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
