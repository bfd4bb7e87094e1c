// Stand-in for the event transport's event payload: only the members this project calls.
package unnamed;

public abstract class EventData {
    public abstract EventDataBuilder toBuilder();
}
