/*
 * Summarizes a list of HeartRateSample items in one pass. Each bpm value is rounded to an int, and
 * the rounded values feed min, max, mean and median. The timestamps give the first and last times,
 * how many gaps between consecutive samples exceed two minutes, and the longest such gap. An empty
 * list yields zero in every field, and hasSamples tells that case apart.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class SampleStatistics2 {
    public final int min;
    public final int max;
    public final long firstTimestamp;
    public final long lastTimestamp;
    public final int count;
    public final int median;
    public final long gapCount;
    public final long longestGap;
    public final double mean;

    public SampleStatistics2(final ArrayList list) {
        final ArrayList<Integer> list2 = new ArrayList<Integer>();
        int minValue = Integer.MAX_VALUE;
        int maxValue = Integer.MIN_VALUE;
        long gaps = 0L;
        double sum = 0.0;
        long firstTimeStamp = 0L;
        long previous = 0L;
        long longest = 0L;
        long lastTimeStamp = 0L;
        for (final Object item : list) {
            final HeartRateSample heartRateSample = (HeartRateSample) item;
            final double bpm = heartRateSample.bpm;
            final long timestamp = heartRateSample.timestamp;
            final int round = (int) Math.round(bpm);
            list2.add(round);
            sum += round;
            minValue = Math.min(minValue, round);
            maxValue = Math.max(maxValue, round);
            // A zero timestamp counts as unset, so if the first sample is at time 0, the next
            // sample's timestamp becomes firstTimestamp.
            if (firstTimeStamp == 0L) {
                firstTimeStamp = timestamp;
            }
            // previous is 0 until a sample has been seen, so the first sample measures no gap; a
            // timestamp that goes backwards gives a gap of 0.
            if (previous > 0L) {
                final long gap = Math.max(0L, timestamp - previous);
                // gaps longer than two minutes
                if (gap > 120000L) {
                    ++gaps;
                    longest = Math.max(longest, gap);
                }
            }
            previous = timestamp;
            lastTimeStamp = previous;
        }
        Collections.sort(list2);
        this.count = list2.size();
        this.mean = (this.count == 0) ? 0.0 : (sum / this.count);
        this.min = ((this.count == 0) ? 0 : minValue);
        this.max = ((this.count == 0) ? 0 : maxValue);

        // An even count averages the two middle values and rounds: the sorted values 60, 70, 71,
        // 80 give 70.5, which rounds to 71. An odd count takes the middle value, so 60, 70, 80
        // gives 70.
        this.median = ((this.count == 0) ? 0 : ((this.count % 2 == 1) ? (int) list2.get(this.count / 2) : (Math.round(((int) list2.get(this.count / 2 - 1) + (int) list2.get(this.count / 2)) / 2.0f))));
        this.firstTimestamp = firstTimeStamp;
        this.lastTimestamp = lastTimeStamp;
        this.gapCount = gaps;
        this.longestGap = longest;
    }

    public final boolean hasSamples() {
        return this.count > 0;
    }
}
