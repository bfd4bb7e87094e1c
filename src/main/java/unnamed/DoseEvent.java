package unnamed;

/** A logged dose: the event's id, item, amount, unit and time. */
public class DoseEvent {
    public final long id;
    public final long itemId;
    public final String quantity;
    public final String unit;
    public final long timestampMs;

    public DoseEvent(long id, long itemId, String quantity, String unit, long timestampMs) {
        this.id = id;
        this.itemId = itemId;
        this.quantity = quantity;
        this.unit = unit;
        this.timestampMs = timestampMs;
    }
}
