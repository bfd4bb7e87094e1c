/*
 * Feeds IntervalAnalyzer.analyzeIntervals log times and checks the state it reports: still
 * learning, a regular rhythm with a window around the median gap, or a scattered rhythm with a
 * wider window.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** Smart reminders learn an item's rhythm from the times it was logged. */
public class IntervalAnalyzerTest {
    private static final long HOUR = 3_600_000L;

    private static ArrayList<Long> times(long... offsets) {
        ArrayList<Long> list = new ArrayList<>();
        // Offsets from one fixed instant, so no result depends on the clock.
        for (long offset : offsets) list.add(1_700_000_000_000L + offset);
        return list;
    }

    @Test
    public void keepsLearningUntilFourUsableIntervalsAndDropsTapsUnderFiveMinutes() {
        // Gaps are 4 h, 1 min, 3 h 59 min and 4 h. The 1 min gap is under five minutes and
        // rejected, which leaves 3 usable gaps, one short of four, so the state stays at learning
        // (1).
        CycleStatus status = IntervalAnalyzer.analyzeIntervals(times(0, 4 * HOUR, 4 * HOUR + 60_000L, 8 * HOUR, 12 * HOUR));
        assertEquals(1, status.state);
        assertEquals(3, status.usableIntervals);
        assertEquals(1, status.rejectedIntervals);
    }

    @Test
    public void regularIntervalsGiveAPredictedWindowAroundTheMedian() {
        // Five equal gaps of 4 h give the regular state (2) with a 4 h median.
        CycleStatus status = IntervalAnalyzer.analyzeIntervals(times(0, 4 * HOUR, 8 * HOUR, 12 * HOUR, 16 * HOUR, 20 * HOUR));
        assertEquals(2, status.state);
        assertEquals(4 * HOUR, status.medianGap);
        // margin: the larger of 5 min, twice the deviation (0) and a twentieth of the prediction
        assertEquals(4 * HOUR - 4 * HOUR / 20, status.windowStartOffset);
        // 4 h / 20 is 12 min, more than the 5 min floor, so the window runs from 3 h 48 min to 4 h
        // 12 min.
        assertEquals(4 * HOUR + 4 * HOUR / 20, status.windowEndOffset);
    }

    @Test
    public void scatteredIntervalsFallBackToAWiderAdaptiveWindow() {
        // Gaps of 1, 6, 2, 10 and 3 h are all usable but far apart, giving state 3. That window is
        // at least 2 × 30 min = 1 h wide and its confidence lies between 0.12 and 0.58.
        CycleStatus status = IntervalAnalyzer.analyzeIntervals(times(0, HOUR, 7 * HOUR, 9 * HOUR, 19 * HOUR, 22 * HOUR));
        assertEquals(3, status.state);
        assertTrue(status.windowEndOffset - status.windowStartOffset >= 2 * 1_800_000L);
        assertTrue(status.confidenceScore >= 0.12d && status.confidenceScore <= 0.58d);
    }
}
