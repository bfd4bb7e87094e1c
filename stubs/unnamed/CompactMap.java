// Stand-in for Guava's CompactHashMap: only the members this project calls. Entries live in the
// delegate map (the state CompactHashMap switches to itself); the compact arrays stay unallocated.
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CompactMap extends AbstractMap {
    public static final Object NOT_FOUND = new Object();
    public Object table;
    public int[] entries;
    public Object[] keyArray;
    public Object[] valueArray;
    public int metadata;
    public int count;
    private final LinkedHashMap delegate;

    public CompactMap(int expectedSize) {
        this.delegate = new LinkedHashMap(Math.max(expectedSize, 3));
    }

    public Map delegateOrNull() {
        return delegate;
    }

    public boolean needsAllocArrays() {
        return table == null;
    }

    public int hashTableMask() {
        return (1 << (metadata & 31)) - 1;
    }

    /** Index in the compact arrays; none are allocated, so never found there. */
    public int indexOf(Object key) {
        return -1;
    }

    public void moveLastEntry(int dstIndex, int mask) {
        // Throws where Guava moves the last array entry into dstIndex.
        throw new IllegalStateException("Compact arrays are not allocated");
    }

    public Object removeHelper(Object key) {
        // Removes from the delegate, unlike Guava's removeHelper, which searches only the compact
        // arrays and gives NOT_FOUND while they are unallocated.
        return delegate.containsKey(key) ? delegate.remove(key) : NOT_FOUND;
    }

    @Override
    public Set entrySet() {
        return new MapCollectionView(this, (byte) 0);
    }

    @Override
    public Object put(Object key, Object value) {
        return delegate.put(key, value);
    }

    @Override
    public Object get(Object key) {
        return delegate.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
