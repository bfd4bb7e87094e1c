/*
 * Pulls the stored Throwable out of a FailedResult; any other object, including null, yields null.
 */
package unnamed;

import java.io.Serializable;

public abstract class ResultFailures implements Serializable {
    public static final Throwable extractFailure(final Object o) {
        Throwable exception;
        if (o instanceof FailedResult) {
            exception = ((FailedResult)o).exception;
        } else {
            exception = null;
        }
        return exception;
    }
}
