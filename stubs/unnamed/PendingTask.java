// Stand-in for a pending text task tracked by its holder: only the members this project calls.
package unnamed;

public final class PendingTask {
}
