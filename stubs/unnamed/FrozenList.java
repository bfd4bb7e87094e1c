// Stand-in for the immutable collections library: only the members this project calls.
package unnamed;

/** A read-only list that may be a window on an array: start and end index into the backing array. */
public abstract class FrozenList extends AbstractImmutableList2 {
    public FrozenList(byte marker) {
        super(marker);
    }

    @Override
    public FrozenList subList(int fromIndex, int toIndex) {
        Preconditions.checkRangeIndex(fromIndex, toIndex, size());
        return new SubImmutableList(this, fromIndex, toIndex - fromIndex);
    }

    /** The array holding the elements, or null when the list has none of its own. */
    public Object[] getBackingArray() {
        return null;
    }

    public int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }
}
