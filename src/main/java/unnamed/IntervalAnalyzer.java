/*
 * Reads a list of event timestamps, turns neighbouring gaps into intervals, and decides whether
 * the events repeat on a steady cycle. It predicts the next interval with a time window and a
 * confidence. Gaps below 300000 are dropped as too close, and only the latest ten valid gaps
 * count. Medians of the gaps and of their deviations decide the status code: stable, unstable, or
 * too little data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public abstract class IntervalAnalyzer {
    /**
     * Sorts a copy, so the caller's list keeps its order. For an even size it averages the two
     * middle values with integer division; for example [3,1,4,2] sorts to [1,2,3,4] and gives
     * (2+3)/2 = 2. An empty list throws IndexOutOfBoundsException.
     */
    public static long median(ArrayList<Long> sortedCopy) {
        ArrayList<Long> sortedCopy2 = new ArrayList<>(sortedCopy);
        Collections.sort(sortedCopy2);
        int midPoint = sortedCopy2.size() / 2;
        if (sortedCopy2.size() % 2 == 1) {
            return sortedCopy2.get(midPoint).longValue();
        }
        return (sortedCopy2.get(midPoint - 1).longValue() + sortedCopy2.get(midPoint).longValue()) / 2;
    }

    public static unnamed.CycleStatus analyzeIntervals(ArrayList<Long> timeIntervals) {
        boolean z = true;
        ArrayList<Long> validIntervals = new ArrayList<>();
        int rawEventCount = timeIntervals.size();
        int tooCloseEvents = 0;
        // Timestamps are expected in ascending order. An out-of-order pair gives a negative gap,
        // which is counted as too close.
        for (int i = 1; i < timeIntervals.size(); i++) {
            long interval = timeIntervals.get(i).longValue() - timeIntervals.get(i - 1).longValue();
            if (interval >= 300000) {
                validIntervals.add(Long.valueOf(interval));
            } else {
                tooCloseEvents++;
            }
        }
        // Only the ten most recent valid gaps are kept, so older behaviour cannot outweigh recent
        // events.
        if (validIntervals.size() > 10) {
            validIntervals = new ArrayList<>(validIntervals.subList(validIntervals.size() - 10, validIntervals.size()));
        }
        // With fewer than four valid gaps the result uses status 1, with zero estimates but the
        // real counts.
        if (validIntervals.size() < 4) {
            return new unnamed.CycleStatus(1, 0L, 0L, 0L, 0L, 0L, 0L, rawEventCount, validIntervals.size(), tooCloseEvents, 0.0d);
        }
        long med = median(validIntervals);
        ArrayList<Long> deviations = new ArrayList<>();
        int similarCount = 0;
        Iterator<Long> it = validIntervals.iterator();
        while (it.hasNext()) {
            long dev = it.next().longValue() - med;
            deviations.add(Long.valueOf(Math.abs(dev)));
            // A gap is similar when it lies within a quarter of the median.
            if (Math.abs(dev) <= med / 4) {
                similarCount++;
            }
        }
        long medianDeviation = median(deviations);
        double similarRatio = (double) similarCount / validIntervals.size();
        double consistencyScore = med > 0 ? Math.max(0.0d, 1.0d - (((double) medianDeviation / med) * 4.0d)) : 0.0d;
        double densityScore = Math.min(1.0d, validIntervals.size() / 8.0d);
        // The confidence weights the similar ratio at 0.6, the consistency at 0.25 and the density
        // at 0.15. For example, gaps 400000×4 and 500000 give a median of 400000, a median
        // deviation of 0, a ratio of 1, a consistency of 1 and a density of 0.625. That makes
        // about 0.944, which is stable.
        double confidence = (similarRatio * 0.6d) + (consistencyScore * 0.25d) + (densityScore * 0.15d);
        if (similarRatio < 0.75d || medianDeviation > med / 4 || confidence < 0.62d) {
            z = false;
        }
        boolean stable = z;
        long recentMedian = median(new ArrayList<>(validIntervals.subList(validIntervals.size() - Math.min(4, validIntervals.size()), validIntervals.size())));
        // The prediction weights the recent median one third and the overall median two thirds. In
        // the example above, the recent median is 400000 and the prediction is (400000+800000)/3 =
        // 400000.
        long predicted = ((recentMedian + (med * 2)) / 3);
        if (stable) {
            // The margin is at least 300000. In the example it is max(300000, 0, 20000) = 300000,
            // so the window is [100000, 700000], with its lower bound never below 60000.
            long margin = Math.max(300000L, Math.max(2 * medianDeviation, predicted / 20));
            return new unnamed.CycleStatus(2, med, recentMedian, medianDeviation, predicted, Math.max(60000L, predicted - margin), predicted + margin, rawEventCount, validIntervals.size(), tooCloseEvents, confidence);
        } else if (med <= 0) {
            return new unnamed.CycleStatus(4, med, recentMedian, medianDeviation, 0L, 0L, 0L, rawEventCount, validIntervals.size(), tooCloseEvents, 0.0d);
        } else {
            // An unstable cycle gets a wider margin of at least 1800000, and its confidence is
            // clamped to the range 0.12 to 0.58.
            long widerMargin = Math.max(1800000L, Math.max((long) (medianDeviation * 2.5d), predicted / 6));
            return new unnamed.CycleStatus(3, med, recentMedian, medianDeviation, predicted, Math.max(60000L, predicted - widerMargin), predicted + widerMargin, rawEventCount, validIntervals.size(), tooCloseEvents, Math.max(0.12d, Math.min(0.58d, (similarRatio * 0.25d) + ((1.0d - Math.min(2.0d, (double) medianDeviation / med)) * 0.55d) + (densityScore * 0.2d))));
        }
    }
}
