// Stand-in for the event transport library: only the members this project calls.
package unnamed;

public final class EventStoreHolder {
    public EventStore store;
}
