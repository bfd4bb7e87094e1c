// Stand-in for an event-encoder record type registered as a key: only the members this project calls.
package unnamed;

public final class DispatchResult {
}
