// Stand-in for the collections library's unmodifiable list iterator base: only the members this project calls.
package unnamed;

public abstract class AbstractListIteratorBase {
    public final byte kind;

    public AbstractListIteratorBase(byte kind) {
        this.kind = kind;
    }

    /** The list is read-only: removing through its iterator always throws. */
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
