// Stand-in for the collections library's unmodifiable list iterator base: only the members this project calls.
package unnamed;

public abstract class AbstractListIteratorBase {
    public final byte kind;

    public AbstractListIteratorBase(byte kind) {
        this.kind = kind;
    }

    /** The list cannot be changed through this iterator. */
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
