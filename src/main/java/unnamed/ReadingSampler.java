/*
 * Statically thins readings to a time window and a minimum spacing, and leaves the input list
 * unsorted and unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ReadingSampler {
    /**
     * Keeps the readings taken from startMillis to endMillis, in time order, at most one per
     * periodMillis: a reading less than periodMillis after the last one kept is skipped.
     */
    public static List<EntryValues> sample(List<EntryValues> readings, long periodMillis, long startMillis, long endMillis) {
        List<EntryValues> inWindow = new ArrayList<>();
        for (EntryValues reading : readings) {
            if (reading.timestamp >= startMillis && reading.timestamp <= endMillis) {
                inWindow.add(reading);
            }
        }
        // List.sort is stable, so readings with equal timestamps keep their input order, and only
        // the first of them is kept when periodMillis is positive.
        inWindow.sort((a, b) -> Long.compare(a.timestamp, b.timestamp));
        List<EntryValues> sampled = new ArrayList<>();
        for (EntryValues reading : inWindow) {
            // Spacing is measured from the last kept reading: with a 60000 ms period, readings at
            // 0, 30, 60, 90 and 130 s keep 0, 60 and 130 s.
            if (sampled.isEmpty() || reading.timestamp - sampled.get(sampled.size() - 1).timestamp >= periodMillis) {
                sampled.add(reading);
            }
        }
        return sampled;
    }
}
