/*
 * Immutable holder of a single time value, fixed at construction.
 */
package unnamed;

/** A logged event as the database reads it back: when it happened. */
public final class EventEntry {
    public final long time;

    public EventEntry(long time) {
        this.time = time;
    }
}
