/*
 * A continuation that saves a resumed result and passes control back to its owning handler.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingHandler owner;

    public SuspendContinuation(SuspendingHandler handler, ContinuationBase continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) throws Exception {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, then calls owner.handle with a
        // null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
