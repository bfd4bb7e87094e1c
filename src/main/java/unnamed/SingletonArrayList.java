/*
 * Immutable one-element list that reads its element from a given array. It uses index 0, or index
 * 1 when the first constructor argument is non-zero.
 */
package unnamed;

public final class SingletonArrayList extends ImmutableList {
    public final transient Object[] elements;
    public final transient boolean isReversed;

    public SingletonArrayList(int i, Object[] objArr) {
        super((byte) 1);
        this.elements = objArr;
        this.isReversed = i != 0;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, 1);
        // Once i is checked to be 0, the index is 0 + 0 + 0, or 1 when reversed.
        Object obj = this.elements[i + i + (this.isReversed ? 1 : 0)];
        // Fails with a NullPointerException when that slot is null.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return 1;
    }
}
