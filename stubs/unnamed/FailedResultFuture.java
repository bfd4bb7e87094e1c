// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

/** A future already done: kind 1 holds a failure, kind 0 a value. */
public final class FailedResultFuture extends ImmediateResult {
    public FailedResultFuture(Object value, byte kind) {
        super(value, kind);
    }
}
