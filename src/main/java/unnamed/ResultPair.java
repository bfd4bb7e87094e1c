/*
 * An immutable pair of longs with one derived check.
 */
package unnamed;

/**
 * Two longs. Saving an item event gives the log id and the new event id; a dose-spacing check
 * gives the spacing and the time still to wait, and is flagged while that time remains.
 */
public final class ResultPair {
    public final long first;
    public final long second;

    public ResultPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public boolean isFlagged() {
        // Only a positive second counts, so a wait of 0 or below means the spacing has passed.
        return second > 0L;
    }
}
