/*
 * Collection view over an ObjectArrayList. Lookups, removals and clear act directly on the backing
 * list, so changes show up there, but adding through the view throws. contains and remove find
 * elements through the backing indexOf. removeAll and retainAll walk the list by index and remove
 * in place, fixing up the index and the size as they go.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class IndexedListCollection implements Collection {
    public final ObjectArrayList backing;

    public IndexedListCollection(ObjectArrayList backing) {
        this.backing = backing;
    }

    @Override
    public final boolean add(Object element) {
        // Adding is refused, so the view can only read or shrink the backing list.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final boolean contains(Object element) {
        // Membership uses the backing list's indexOf, so it follows that list's equality rules.
        return backing.indexOf(element) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            // Stops at the first element that is missing; an empty argument collection gives true.
            if (!contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // A new iterator starts at index 0 of the backing list each time.
        return new IndexedListIterator(backing, 0);
    }

    @Override
    public final boolean remove(Object element) {
        ObjectArrayList orderedMap = backing;
        // Only the first matching element is removed, even if the list holds duplicates.
        int index = orderedMap.indexOf(element);
        if (index >= 0) {
            orderedMap.remove(index);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ObjectArrayList orderedMap = backing;
        // The size is read once and then decremented with each removal, so the loop bound keeps
        // pace with the shrinking list.
        int size = orderedMap.size;
        boolean changed = false;
        for (int i = 0; i < size; i++) {
            if (collection.contains(orderedMap.get(i))) {
                orderedMap.remove(i);
                // Removal shifts later elements left, so the index steps back to test the element
                // that moved in; for [a,b,c] with a removed, i goes 0 → -1 → 0 and then checks b.
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ObjectArrayList orderedMap = backing;
        int size = orderedMap.size;
        boolean changed = false;
        for (int i = 0; i < size; i++) {
            // Mirror of removeAll: elements the argument does not contain are removed, with the
            // same index step-back.
            if (!collection.contains(orderedMap.get(i))) {
                orderedMap.remove(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return backing.size;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        ObjectArrayList orderedMap = backing;
        int i = orderedMap.size;
        // When the caller's array is too small, a new array with the same component type is
        // allocated, as the Collection.toArray contract requires.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = orderedMap.get(i2);
        }
        if (objArr.length > i) {
            // A larger array gets null just after the last copied element, marking the end; later
            // slots are left untouched.
            objArr[i] = null;
        }
        return objArr;
    }

    @Override
    public final Object[] toArray() {
        ObjectArrayList orderedMap = backing;
        int i = orderedMap.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = orderedMap.get(i2);
        }
        return objArr;
    }
}
