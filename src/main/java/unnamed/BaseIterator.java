/*
 * Shared iterator state over an IndexedHashMap. cursor is the next slot to visit, lastReturned is
 * the slot last handed out or -1, and expectedModCount is a snapshot of the map's modCount.
 * skipRemovedSlots moves cursor past slots with negative presence values, hasNext compares cursor
 * with the map length, and remove deletes lastReturned after a comodification check and then
 * refreshes the snapshot. getShortAt reuses the same fields over a ByteBuffer, as a base offset
 * and an element bound.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class BaseIterator {
    public Object collection;
    public int cursor;
    public int lastReturned;
    public int expectedModCount;

    /**
     * Creates ModelLoader.preloadInstance on first construction if nothing has set it yet.
     */
    public BaseIterator() {
        if (ModelLoader.preloadInstance == null) {
            ModelLoader.preloadInstance = new ModelLoader((byte) 10);
        }
    }

    /**
     * Reads at lastReturned + index. An index at or past expectedModCount returns 0 without
     * touching the buffer; for example, with a bound of 4, index 4 yields 0.
     */
    public int getShortAt(int index) {
        if (index < this.expectedModCount) {
            return ((ByteBuffer) this.collection).getShort(this.lastReturned + index);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((IndexedHashMap) this.collection).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Stops on the first slot at or after cursor whose presence value is non-negative, or on
     * length if no such slot remains.
     */
    public void skipRemovedSlots() {
        while (true) {
            int index = this.cursor;
            IndexedHashMap source = (IndexedHashMap) this.collection;
            if (index < source.length) {
                if (source.presenceArray[index] < 0) {
                    index++;
                    this.cursor = index;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Compares only cursor with length. Presence values are not checked here.
     */
    public boolean hasNext() {
        return this.cursor < ((IndexedHashMap) this.collection).length;
    }

    public void remove() {
        IndexedHashMap source = (IndexedHashMap) this.collection;
        checkForComodification();
        // A lastReturned of -1 means nothing is pending removal. In that case only an error is
        // reported and the map is left unchanged.
        if (this.lastReturned != -1) {
            source.checkIsMutable();
            source.removeEntryAt(this.lastReturned);
            this.lastReturned = -1;
            // Refreshing the snapshot keeps this iterator's own removal from tripping the next
            // comodification check.
            this.expectedModCount = source.modCount;
            return;
        }
        Logger3.error("Call next() before removing element from the iterator.");
    }

    /**
     * Skips the ModelLoader setup done by the no-argument constructor.
     */
    public BaseIterator(int unused) {}
}
