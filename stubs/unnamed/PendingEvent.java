// Stand-in for the ML Kit usage logger's pending event: only the members this project calls.
package unnamed;

/** A logged result: the holder of its record, and the event built for it. */
public final class PendingEvent {
    public Object record;
    public Object builder;
}
