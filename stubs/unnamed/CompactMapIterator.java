// Stand-in for Guava's CompactHashMap iterator over its compact arrays: only the members this project calls.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CompactMapIterator implements Iterator {
    public final CompactMap map;
    public final byte kind;

    public CompactMapIterator(CompactMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    /** CompactMap keeps its entries in its delegate map, so its compact arrays hold none. */
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
