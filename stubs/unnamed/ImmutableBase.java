// Stand-in for the immutable collections library: only the members this project calls.
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;

/** A read-only collection; copyIntoArray fills an array from the start and returns the count. */
public abstract class ImmutableBase extends AbstractCollection implements Serializable {
    public ImmutableBase(byte marker) {
    }

    public int copyIntoArray(Object[] target) {
        int i = 0;
        for (Object o : this) {
            target[i++] = o;
        }
        return i;
    }

    /** The array the elements sit in, where the collection keeps one; null otherwise. */
    public Object[] internalArray() {
        return null;
    }

    public int internalOffset() {
        throw new UnsupportedOperationException();
    }

    public int internalLength() {
        throw new UnsupportedOperationException();
    }
}
