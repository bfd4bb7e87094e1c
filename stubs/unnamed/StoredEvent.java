// Stand-in for the event transport's persisted event: only the members this project calls.
package unnamed;

public final class StoredEvent {
    public final long id;
    public final EventContext context;
    public final EventData data;

    public StoredEvent(long id, EventContext context, EventData data) {
        this.id = id;
        this.context = context;
        this.data = data;
    }
}
