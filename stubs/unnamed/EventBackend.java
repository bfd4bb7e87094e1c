// Stand-in for the event transport library: only the members this project calls.
package unnamed;

/** A registered transport backend. */
public interface EventBackend {
}
