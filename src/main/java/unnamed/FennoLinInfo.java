/*
 * Immutable pair of spacing and last-logged time, set once by the constructor.
 */
package unnamed;

/** An item's dose spacing in minutes and the time it was last logged. */
public final class FennoLinInfo {
    public final int minInterval;
    public final long time;

    public FennoLinInfo(int minInterval, long time) {
        this.minInterval = minInterval;
        this.time = time;
    }
}
