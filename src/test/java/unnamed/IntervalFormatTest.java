/*
 * Checks IntervalFormat.computeWindow, which turns an interval in minutes, the last dose time and
 * now into a TimeWindow with its end and the time remaining. It also checks formatRemaining, which
 * turns the remaining time into the text shown to the user.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The dose interval that blocks quick logging (notification, NFC tap) until it has run out. */
public class IntervalFormatTest {
    private static final long NOW = 1_700_000_000_000L;

    @Test
    public void windowRunsFromTheLastDoseForTheConfiguredMinutes() {
        // Interval 90 min, last dose 30 min ago: the end is 60 min from now and 60 min remain.
        TimeWindow window = IntervalFormat.computeWindow(90, NOW - 30 * 60_000L, NOW);
        assertEquals(NOW + 60 * 60_000L, window.endMillis);
        assertEquals(60 * 60_000L, window.remainingMillis);
        assertTrue(window.isActive());

        // The interval ended a minute ago; remaining is 0, not negative.
        TimeWindow over = IntervalFormat.computeWindow(90, NOW - 91 * 60_000L, NOW);
        assertEquals(0L, over.remainingMillis);
        assertFalse(over.isActive());
    }

    @Test
    public void noIntervalOrNoEarlierDoseBlocksNothing() {
        assertFalse(IntervalFormat.computeWindow(0, NOW - 1000L, NOW).isActive());
        // A last dose time of 0 counts as no earlier dose.
        assertFalse(IntervalFormat.computeWindow(90, 0L, NOW).isActive());
    }

    @Test
    public void hugeIntervalsSaturateInsteadOfOverflowing() {
        // The last dose plus the interval would pass Long.MAX_VALUE, so the end is held at
        // Long.MAX_VALUE instead of wrapping negative.
        TimeWindow window = IntervalFormat.computeWindow(Integer.MAX_VALUE, Long.MAX_VALUE - 5L, NOW);
        assertEquals(Long.MAX_VALUE, window.endMillis);
        assertTrue(window.isActive());
    }

    @Test
    public void remainingTimeIsShownInWholeMinutesRoundedUp() {
        assertEquals("Configured interval complete", IntervalFormat.formatRemaining(0L));
        assertEquals("Configured interval · 1 min remaining", IntervalFormat.formatRemaining(1L));
        // Remaining milliseconds round up to whole minutes: 1 ms shows 1 min, 60 001 ms shows 2
        // min.
        assertEquals("Configured interval · 2 min remaining", IntervalFormat.formatRemaining(60_001L));
    }
}
