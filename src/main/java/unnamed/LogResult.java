/*
 * Only eventId is kept. hasEventId treats any id above 0 as logged, so 0 and -1 both read as not
 * logged.
 */
package unnamed;

/** The outcome of logging an event: its row id, or -1 when nothing was logged. */
public final class LogResult {
    public final long eventId;

    public LogResult(long eventId, long time, String amount, String note, String detail) {
        this.eventId = eventId;
    }

    public boolean hasEventId() {
        return eventId > 0;
    }
}
