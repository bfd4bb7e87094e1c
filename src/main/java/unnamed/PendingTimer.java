/*
 * Pairs a monitor with a mutable dismissed flag.
 */
package unnamed;

/** A running measurement's timer: the monitor it keeps going, stopped once when dismissed. */
public final class PendingTimer {
    public final ThermalMonitor tracker;
    /**
     * Starts false, and callers set it so the stop happens only once.
     */
    public boolean dismissed;

    public PendingTimer(ThermalMonitor tracker) {
        this.tracker = tracker;
    }
}
