// Stand-in for an event of the event transport: only the members this project calls.
package unnamed;

public abstract class TransportEvent {
}
