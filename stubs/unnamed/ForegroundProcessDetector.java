// Stand-in for a library task's owner that a posted task hands itself back to: only the members this project calls.
package unnamed;

public final class ForegroundProcessDetector {
    /** The posted check: this stand-in keeps no process state, so there is nothing to update. */
    public static void b(ForegroundProcessDetector detector) {
    }
}
