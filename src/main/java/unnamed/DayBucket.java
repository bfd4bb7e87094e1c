/*
 * Value object for one day of a series, set once in the constructor; the events list is held by
 * reference, not copied.
 */
package unnamed;

import java.util.ArrayList;

/** One day of a day series: its start, the series scale and the events logged that day. */
public class DayBucket {
    public final long start;
    public final String scale;
    public final ArrayList events;

    public DayBucket(long start, String scale, ArrayList events) {
        this.start = start;
        this.scale = scale;
        this.events = events;
    }
}
