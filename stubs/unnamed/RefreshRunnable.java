// Stand-in for the scheduler hub's refresh task, posted when the thermal state changes: only the members this project calls.
package unnamed;

public interface RefreshRunnable extends Runnable {
}
