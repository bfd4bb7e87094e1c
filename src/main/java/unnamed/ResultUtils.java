/*
 * Turns a ContinuationBase2 into a FailedResult that holds its cause; other values pass through
 * unchanged.
 */
package unnamed;

public abstract class ResultUtils {
    public static final Object convertFailure(Object obj) {
        if (obj instanceof ContinuationBase2) {
            Throwable th = ((ContinuationBase2) obj).cause;
            return new FailedResult(th);
        }
        return obj;
    }
}
