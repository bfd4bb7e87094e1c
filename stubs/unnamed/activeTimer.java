// Stand-in for a cancellable background job handle: only the members this project calls.
package unnamed;

/**
 * verifyResult() cancels the job once: true the first time, false after.
 */
public final class activeTimer {
    public boolean cancelled;

    public final synchronized boolean verifyResult() {
        if (cancelled) {
            return false;
        }
        cancelled = true;
        return true;
    }
}
