// Stand-in for the suspending function that a resumed continuation re-enters: only the members this project calls.
package unnamed;

public interface SuspendHost {
    Object runSuspending(Object argument, int flags, long value, Continuation2 continuation);
}
