/*
 * Adds nothing to DoseEvent; all five values go straight to its constructor.
 */
package unnamed;

/** A log as the capture receivers see it. */
public class LogEntry extends DoseEvent {
    public LogEntry(long id, long itemId, String quantity, String unit, long timestampMs) {
        super(id, itemId, quantity, unit, timestampMs);
    }
}
