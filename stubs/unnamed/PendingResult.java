// Stand-in for a listenable future for a worker's result: only the members this project calls.
package unnamed;

public interface PendingResult extends ListenableFutureCompat {
}
