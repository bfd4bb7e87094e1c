/*
 * Holds the outcome of an interval analysis as final fields, layered on IntervalModel's state,
 * median and deviation. isReady limits predictions to states 2 and 3, and confidence sorts the
 * numeric score into three labels.
 */
package unnamed;

/**
 * What IntervalAnalyzer learned from an item's intervals. state: 1 learning, 2 pattern detected,
 * 3 adaptive, 4 irregular; the window offsets are counted from the last event.
 */
public final class CycleStatus extends IntervalModel {
    public final long recentEstimate;
    public final long spreadGap;
    public final long windowStartOffset;
    public final long windowEndOffset;
    public final int historicalEvents;
    public final int usableIntervals;
    public final int rejectedIntervals;
    public final double confidenceScore;

    /**
     * Parameter names differ from the fields: predicted lands in spreadGap and tooCloseEvents in
     * rejectedIntervals, so callers must pass values in this exact order.
     */
    public CycleStatus(int state, long median, long recentMedian, long medianDeviation, long predicted, long windowStart, long windowEnd, int rawEventCount, int validIntervals, int tooCloseEvents, double confidence) {
        super(state, median, medianDeviation);
        this.recentEstimate = recentMedian;
        this.spreadGap = predicted;
        this.windowStartOffset = windowStart;
        this.windowEndOffset = windowEnd;
        this.historicalEvents = rawEventCount;
        this.usableIntervals = validIntervals;
        this.rejectedIntervals = tooCloseEvents;
        this.confidenceScore = confidence;
    }

    /** A reminder window can be predicted (pattern detected or adaptive). */
    public boolean isReady() {
        return state == 2 || state == 3;
    }

    public String confidence() {
        // Both thresholds are inclusive: 0.7 gives HIGH, 0.5 gives MEDIUM, 0.4 gives MEDIUM and
        // 0.39 gives LOW.
        return confidenceScore >= 0.7d ? "HIGH" : confidenceScore >= 0.4d ? "MEDIUM" : "LOW";
    }
}
