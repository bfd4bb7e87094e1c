// Stand-in for the Kotlin runtime's Result.Failure: only the members this project calls.
package unnamed;

import java.io.Serializable;

/** A failed result carrying its exception. */
public final class FailedResult implements Serializable {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FailedResult && exception.equals(((FailedResult) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
