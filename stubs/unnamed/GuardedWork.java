// Stand-in for the event transport library: only the members this project calls.
package unnamed;

/** Work run inside the store's guard. */
public interface GuardedWork {
    Object execute();
}
