// Stand-in for the event transport library's event to send: only the members this project calls.
package unnamed;

/** One event to send: its payload and delivery priority. */
public final class PriorityEvent {
    public final Object payload;
    public final Priority priority;

    public PriorityEvent(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
