// Stand-in for the Guava immutable list sub-list view: only the members this project calls.
package unnamed;

public final class SubListView extends AbstractImmutableList2 {
    public final transient AbstractImmutableList2 owner;
    public final transient int offset;
    public final transient int length;

    public SubListView(AbstractImmutableList2 owner, int offset, int length) {
        super((byte) 1);
        this.owner = owner;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        return this.owner.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
