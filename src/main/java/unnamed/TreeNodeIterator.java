/*
 * Iterates a linked chain from a start entry to an end entry inclusive, following next when
 * direction is 0 and previous otherwise. As a RemovalObserver it moves end and next off a removed
 * entry, so iteration neither stops at nor returns that entry.
 */
package unnamed;

import java.util.Iterator;

public final class TreeNodeIterator extends RemovalObserver
        implements Iterator {

    public final byte direction;

    public LinkedEntry end;

    public LinkedEntry next;

    public final LinkedEntry neighborOf(LinkedEntry node) {
        switch (direction) {
            case 0:
                return node.next;
            default:
                return node.previous;
        }
    }

    public TreeNodeIterator(LinkedEntry start, LinkedEntry end, byte direction) {
        this.direction = direction;
        this.end = end;
        this.next = start;
    }

    @Override
    public final void onEntryRemoved(LinkedEntry node) {
        // Removing the one entry that is both end and next ends iteration.
        if (end == node && node == next) {
            end = null;
            next = null;
        }
        if (end == node) {
            switch (direction) {
                case 0:
                    // A removed end moves one step back toward the start.
                    end = end.previous;
                    break;
                default:
                    end = end.next;
            }
        }
        if (next == node) {
            next = next != end && end != null ? neighborOf(next) : null;
        }
    }

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    @Override
    public final Object next() {
        LinkedEntry current = next;
        // After end is returned, or when end is null, next becomes null, so hasNext turns false.
        next = current != end && end != null ? neighborOf(current) : null;
        return current;
    }
}
