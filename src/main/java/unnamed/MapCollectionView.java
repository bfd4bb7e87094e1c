/*
 * Presents a CompactMap as a Set, either of entries or of keys, depending on kind. Each operation
 * first asks the map for a delegate Map. If there is one, the call is forwarded to that delegate's
 * entry or key set. Otherwise the view works directly on the map's table, entries, keys and values
 * arrays. Writes through the view change the map itself.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Kind 0 is the entry set view of a {@link CompactMap}; any other kind is its key set view.
 */
public final class MapCollectionView extends AbstractSet {
    public final byte kind;
    public final CompactMap map;

    public MapCollectionView(CompactMap map, byte kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        // Both views clear the whole backing map.
        switch (this.kind) {
            case 0:
                this.map.clear();
                break;
            default:
                this.map.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0: {
                // A non-null delegate means the map now keeps its data in an ordinary Map, so it
                // must be queried there.
                Map delegate = this.map.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // indexOf returns -1 for an absent key. An entry matches only when its key is
                    // present and the stored value equals its value.
                    int index = this.map.indexOf(entry.getKey());
                    if (index != -1) {
                        Object[] valueArray = this.map.valueArray;
                        // getClass() throws NullPointerException if the array is null, before it
                        // is indexed.
                        valueArray.getClass();
                        if (ValueEquality.equal(valueArray[index], entry.getValue())) {
                            return true;
                        }
                    }
                }
                return false;
            }
            default:
                // The key view answers through containsKey, which handles both the delegate and
                // the compact storage.
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                Map delegate = this.map.delegateOrNull();
                // The entry view uses a CompactMapIterator of kind 1, and the key view further
                // down uses kind 0.
                return delegate != null ? delegate.entrySet().iterator() : new CompactMapIterator(this.map, (byte) 1);
            }
            default: {
                Map delegate = this.map.delegateOrNull();
                return delegate != null ? delegate.keySet().iterator() : new CompactMapIterator(this.map, (byte) 0);
            }
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0: {
                Map delegate = this.map.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                CompactMap compactMap = this.map;
                // When the arrays are not allocated yet, the map holds nothing and no entry can be
                // removed.
                if (compactMap.needsAllocArrays()) {
                    return false;
                }
                int mask = compactMap.hashTableMask();
                Object key = ((Map.Entry) obj).getKey();
                Object value = ((Map.Entry) obj).getValue();
                Object table = compactMap.table;
                // Each getClass() call fails early with NullPointerException if that storage array
                // is missing.
                table.getClass();
                int[] entries = compactMap.entries;
                entries.getClass();
                Object[] keyArray = compactMap.keyArray;
                keyArray.getClass();
                Object[] valueArray = compactMap.valueArray;
                valueArray.getClass();
                // HashTableOps.remove matches both key and value and returns the removed slot, or
                // -1 when no entry matches.
                int index = HashTableOps.remove(key, value, mask, table, entries, keyArray, valueArray);
                if (index == -1) {
                    return false;
                }
                // After a removal, moveLastEntry runs with the freed index and mask, then count
                // goes down by one and metadata goes up by 32.
                compactMap.moveLastEntry(index, mask);
                compactMap.count--;
                compactMap.metadata += 32;
                return true;
            }
            default: {
                Map delegate = this.map.delegateOrNull();
                if (delegate != null) {
                    return delegate.keySet().remove(obj);
                }
                // removeHelper returns the sentinel NOT_FOUND when the key is absent, so any other
                // result means a key was removed.
                return this.map.removeHelper(obj) != CompactMap.NOT_FOUND;
            }
        }
    }

    @Override
    public final int size() {
        // Both views report the map's size.
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
