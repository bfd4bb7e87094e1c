// Stand-in for the event transport library: only the members this project calls.
package unnamed;

/** Base of a logged event. */
public abstract class LogEventBase {
}
