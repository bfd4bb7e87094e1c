package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public abstract class SampleStatistics {
    /**
     * Sums the gaps between consecutive sample timestamps, each capped at 30 s,
     * as a share of the time window.
     *
     * @param samples Samples to measure
     * @param startMs Window start
     * @param endMs   Window end
     * @return Share of the window between 0.0 and 1.0, or 0.0 when there are no samples
     */
    public static double computeBurstRatio(final ArrayList<HeartRateSample> samples, final long startMs, final long endMs) {
        double ratio = .0;
        // At least 1 ms, so an empty or reversed window never divides by zero.
        long totalMs = Math.max(1, endMs - startMs);
        if (!samples.isEmpty()) {
            ArrayList<Long> timestamps = new ArrayList<>();
            for (HeartRateSample sample : samples) {
                timestamps.add(sample.timestamp);
            }
            Collections.sort(timestamps);
            long sum = 0;
            long prev = timestamps.get(0);
            int i;
            long gap;
            // A single sample gives no gaps, so the ratio stays 0.
            for (i = 1; i < timestamps.size(); i++) {
                long current = timestamps.get(i);
                gap = Math.max(0, current - prev);
                // Example: samples at 0, 10 s and 70 s add 10 s + 30 s = 40 s. Over a 100 s window
                // the ratio is 0.4.
                gap = Math.min(gap, 30000);
                sum += gap;
                prev = timestamps.get(i);
            }
            ratio = Math.min(totalMs, sum) / (double) totalMs;
            ratio = Math.max(0, ratio);
            ratio = Math.min(1, ratio);
        }
        return ratio;
    }

    /**
     * @param items Samples, possibly containing nulls
     * @return Sorted set of the non-null samples
     */
    public static SampleStatistics2 buildSampleSet(final ArrayList<HeartRateSample> items) {
        ArrayList<HeartRateSample> newItems = new ArrayList<>();
        for (HeartRateSample item : items) {
            if (item != null) {
                newItems.add(item);
            }
        }
        // Nulls are dropped first, so the comparator never receives one.
        newItems.sort(new SortComparator((byte) 3));
        return new SampleStatistics2(newItems);
    }

}
