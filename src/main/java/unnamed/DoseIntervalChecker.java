/*
 * Decides whether a new dose comes too soon by asking IntervalFormat for the wait window after the
 * last dose.
 */
package unnamed;

/** Checks a new dose against the item's minimum interval since its last logged dose. */
public final class DoseIntervalChecker {
    private DoseIntervalChecker() {
    }

    /** The spacing (minutes) and the time still to wait (ms); flagged while that time remains. */
    public static ResultPair check(int minIntervalMinutes, long lastMs, long nowMs) {
        // Only the remaining time is taken from the window; the interval in minutes is passed
        // through unchanged.
        return new ResultPair(minIntervalMinutes, IntervalFormat.computeWindow(minIntervalMinutes, lastMs, nowMs).remainingMillis);
    }
}
