/*
 * Orders items by a long key chosen by tag: heart-rate samples or event records by their
 * timestamp, and boxed Long values for any other tag.
 */
package unnamed;

import java.util.Comparator;

// The orders the log's lists are sorted in, picked by tag: 3 heart-rate samples and 5, 7 events
// by time, oldest first; 8 intervals, shortest first.
public final class SortComparator implements Comparator {
    public final byte tag;

    public SortComparator(byte tag) {
        this.tag = tag;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.tag) {
            case 3:
                return Long.compare(((HeartRateSample) first).timestamp, ((HeartRateSample) second).timestamp);
            case 5:
            case 7:
                return Long.compare(((EventRecord) first).timestamp, ((EventRecord) second).timestamp);
            default:
                // Every tag other than 3, 5 and 7 lands here, so the items must be Long or the
                // cast throws ClassCastException. Long.compare avoids the overflow that
                // subtracting the values could hit.
                return Long.compare((Long) first, (Long) second);
        }
    }
}
