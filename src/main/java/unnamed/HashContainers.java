/*
 * Looks up a key in storage that keeps keys alongside a sorted array of their hashes. It returns
 * the key's index, or a negative complement that marks an insertion point.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public abstract class HashContainers {
    public static final int indexOf(HashStorage hashStorage, Object key, int hash) {
        int size = hashStorage.size;
        if (size == 0) {
            return -1;
        }
        int found;
        try {
            found = ArrayUtils.binarySearchInt(size, hash, hashStorage.hashes);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        if (found < 0 || ObjectEquality.areEqual(key, hashStorage.keys[found])) {
            return found;
        }
        // Equal hashes sit next to each other, so the code scans forward and then backward through
        // that run. Example: with hashes [3,5,5,5,9], hash 5 and no matching key, end stops at 4
        // and the method returns ~4 = -5.
        int end = found + 1;
        while (end < size && hashStorage.hashes[end] == hash) {
            if (ObjectEquality.areEqual(key, hashStorage.keys[end])) {
                return end;
            }
            end++;
        }
        for (int before = found - 1; before >= 0 && hashStorage.hashes[before] == hash; before--) {
            if (ObjectEquality.areEqual(key, hashStorage.keys[before])) {
                return before;
            }
        }
        return ~end;
    }
}
