/*
 * Immutable record of one logged dose; the amount is a String, so it is kept as text and not
 * parsed here.
 */
package unnamed;

/** A logged dose: the event's id, item, amount, unit and time. */
public class DoseEvent {
    public final long id;
    public final long itemId;
    public final String amount;
    public final String unit;
    public final long timestamp;

    public DoseEvent(long id, long itemId, String amount, String unit, long timestamp) {
        this.id = id;
        this.itemId = itemId;
        this.amount = amount;
        this.unit = unit;
        this.timestamp = timestamp;
    }
}
