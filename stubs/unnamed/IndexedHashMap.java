// Stand-in for the Kotlin runtime's map builder: only the members this project calls.
package unnamed;

/**
 * The map's entry slots: length slots are in use, presenceArray[i] is negative for a removed
 * slot, and modCount counts structural changes.
 */
public class IndexedHashMap {
    public int[] presenceArray = new int[0];
    public int length;
    public int modCount;
    public int size;
    public boolean isReadOnly;

    public final void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Unlike Kotlin's MapBuilder, this stub clears no key, value or hash slot for the removed
     * entry.
     */
    public final void removeEntryAt(int index) {
        this.presenceArray[index] = -1;
        this.size--;
        this.modCount++;
    }
}
