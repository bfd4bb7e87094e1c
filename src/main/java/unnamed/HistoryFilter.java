/*
 * A stateless helper: filterAround copies the matching entries into a new list and sorts that
 * list, leaving the caller's list unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class HistoryFilter {
    /**
     * Keeps the entries within six hours of previous, on the side named by first ("AFTER" or
     * "BEFORE"; anything else keeps both sides), in time order.
     */
    public static List<HistoryItem> filterAround(long previous, String first, List<HistoryItem> items) {
        // Six hours in ms (6 × 3,600,000). Both bounds are inclusive, so with previous at 12:00
        // and first "AFTER", entries from 12:00 to 18:00 are kept.
        long window = 21600000L;
        long from = "AFTER".equals(first) ? previous : previous - window;
        long to = "BEFORE".equals(first) ? previous : previous + window;
        List<HistoryItem> matching = new ArrayList<>();
        for (HistoryItem item : items) {
            if (item.time >= from && item.time <= to) {
                matching.add(item);
            }
        }
        matching.sort((a, b) -> Long.compare(a.time, b.time));
        return matching;
    }
}
