/*
 * A Collection view over an ArrayMap, where type 0 exposes entries and any other type exposes
 * keys. Size, emptiness and clear read or change the backing map directly, and removals write
 * through to it. Adding is rejected for both kinds. Each change first calls ensureMutable on the
 * map before touching it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapViewCollection extends CollectionBase {
    public final byte type;
    public final ArrayMap map;

    public MapViewCollection(ArrayMap arrayMap, byte type) {
        super(0);
        this.type = type;
        this.map = arrayMap;
    }

    @Override
    public final int getSize() {
        switch (this.type) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.type) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.type) {
            // An entry matches only when the object is a Map.Entry whose key is present and whose
            // stored value equals the entry's value under ObjectEquality.areEqual. A key with a
            // different value gives false.
            case 0: {
                boolean found = false;
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int indexOf = this.map.indexOf(entry.getKey());
                    if (indexOf >= 0) {
                        Object[] objArr = this.map.values;
                        objArr.getClass();
                        found = ObjectEquality.areEqual(objArr[indexOf], entry.getValue());
                    }
                }
                return found;
            }
            default:
                // The key view tests membership by key alone.
                return this.map.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.type) {
            case 0:
                // The entry view delegates to the map's containsAllOf. The key view uses the
                // generic base check, which relies on contains.
                return this.map.containsAllOf(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.type) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.type) {
            case 0:
                // The entry view passes mode 0 to the shared ArrayMapIterator and the key view
                // passes mode 1.
                return new ArrayMapIterator(this.map, (byte) 0);
            default:
                return new ArrayMapIterator(this.map, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        byte b = this.type;
        boolean z = true;
        ArrayMap arrayMap = this.map;
        switch (b) {
            case 0:
                // An entry is removed only if both its key and its value match. A non-entry
                // object, or a key mapped to another value, leaves the map unchanged and returns
                // false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    arrayMap.ensureMutable();
                    int indexOf = arrayMap.indexOf(entry.getKey());
                    if (indexOf >= 0) {
                        Object[] objArr = arrayMap.values;
                        objArr.getClass();
                        if (ObjectEquality.areEqual(objArr[indexOf], entry.getValue())) {
                            arrayMap.removeAt(indexOf);
                            return true;
                        }
                    }
                }
                return false;
            default:
                // ensureMutable runs before the index lookup, so the index used for removeAt is
                // taken from the map as it will be modified.
                arrayMap.ensureMutable();
                int keyIndex = arrayMap.indexOf(obj);
                if (keyIndex < 0) {
                    z = false;
                } else {
                    arrayMap.removeAt(keyIndex);
                }
                return z;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.type) {
            case 0:
                // The bulk operations prepare the map once and then rely on the base class, which
                // is expected to remove through this view.
                this.map.ensureMutable();
                return super.removeAll(collection);
            default:
                this.map.ensureMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.type) {
            case 0:
                this.map.ensureMutable();
                return super.retainAll(collection);
            default:
                this.map.ensureMutable();
                return super.retainAll(collection);
        }
    }
}
