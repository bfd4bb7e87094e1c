// Stand-in for a future with a timeout: only the members this project calls.
package unnamed;

public interface TimeoutOperation {
    Object executeWithTimeout(FailureCallback scope);
}
