// Stand-in for the error retry policy: only the members this project calls.
package unnamed;

public abstract class RetryHandler {
    public abstract boolean isRecoverable(Throwable error);
}
