/*
 * A read-only view of a contiguous range of another FrozenList that shares its storage without
 * copying. Each index is checked against the view's own length, then shifted by offset into the
 * backing list.
 */
package unnamed;

public final class SubImmutableList extends FrozenList {
    public final transient int length;
    public final FrozenList backing;
    public final transient int offset;

    public SubImmutableList(FrozenList backingList, int offset, int length) {
        super((byte) 1);
        this.backing = backingList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        return backing.get((index + offset));
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final FrozenList subList(int fromIndex, int toIndex) {
        // The range is taken from the backing list, not from this view; e.g. with offset 5,
        // subList(1, 3) gives backing.subList(6, 8).
        Preconditions.checkRangeIndex(fromIndex, toIndex, length);
        int offset = this.offset;
        return backing.subList((fromIndex + offset), (offset + toIndex));
    }

    @Override
    public final int getStartIndex() {
        return offset + backing.getStartIndex();
    }

    @Override
    public final int getEndIndex() {
        return backing.getStartIndex() + offset + length;
    }

    @Override
    public final Object[] getBackingArray() {
        return backing.getBackingArray();
    }
}
