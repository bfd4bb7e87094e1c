// Stand-in for the event transport library's guarded work: only the members this project calls.
package unnamed;

/** Work run under the store's guard. */
public interface GuardedBlock {
    Object runTask();
}
