// Stand-in for the event transport's event store (no events are stored or sent here): only the members this project calls.
package unnamed;

public final class DefaultEventStore {
    /** The store keeps no events, so there is nothing for the work to run over. */
    public final void execute(Object work) {
    }
}
