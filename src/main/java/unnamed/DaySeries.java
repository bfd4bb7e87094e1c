/*
 * Pairs the per-day buckets with the flat event list and the series scale; both lists are held by
 * reference as passed.
 */
package unnamed;

import java.util.ArrayList;

/** Events grouped into one DayBucket per day, with every event of the window in time order. */
public class DaySeries {
    public final ArrayList days;
    public final ArrayList events;
    public final String scale;

    public DaySeries(ArrayList days, ArrayList events, String scale) {
        this.days = days;
        this.events = events;
        this.scale = scale;
    }
}
