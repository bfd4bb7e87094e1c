// Stand-in for WorkManager's constraints monitor: only the members this project calls.
package unnamed;

public final class ConstraintsMonitor {
}
