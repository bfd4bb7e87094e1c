// Stand-in for a deferred action its owner runs later: only the members this project calls.
package unnamed;

public interface PendingAction extends Runnable {
}
