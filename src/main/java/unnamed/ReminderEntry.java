/*
 * An immutable record of a reminder's log and event, its time and whether it was delivered.
 */
package unnamed;

/** A metrics reminder armed for one logged event. */
public final class ReminderEntry {
    public final long itemId;
    public final long eventId;
    public final long time;
    public final boolean delivered;

    public ReminderEntry(long itemId, long eventId, long time, boolean delivered) {
        this.itemId = itemId;
        this.eventId = eventId;
        this.time = time;
        this.delivered = delivered;
    }
}
