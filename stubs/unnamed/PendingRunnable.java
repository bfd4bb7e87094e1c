// Stand-in for a queued runnable: only the members this project calls.
package unnamed;

public interface PendingRunnable extends Runnable {
}
