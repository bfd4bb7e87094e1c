// Stand-in for the coroutine completed-exceptionally state: only the members this project calls.
package unnamed;

public class ContinuationBase2 {
    public final Throwable cause;
    public final boolean handled;

    public ContinuationBase2(boolean handled, Throwable cause) {
        this.handled = handled;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + cause + "]";
    }
}
