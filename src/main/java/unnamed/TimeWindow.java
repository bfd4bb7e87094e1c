package unnamed;

// The end of the current interval window and the time left until it.
public final class TimeWindow {
    public final long endMillis;
    public final long remainingMillis;

    public TimeWindow(long endMillis, long remainingMillis) {
        this.endMillis = endMillis;
        this.remainingMillis = remainingMillis;
    }

    /** The interval is still running while time is left in it. */
    public boolean isActive() {
        return remainingMillis > 0L;
    }
}
