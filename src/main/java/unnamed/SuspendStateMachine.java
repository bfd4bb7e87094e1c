/*
 * Serves as the continuation for TextHolder.process: on resumption it stores the result, sets the
 * top bit of label, and calls process again with itself.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public int label;
    public Object result;
    public final TextHolder this$0;

    public SuspendStateMachine(TextHolder textHolder, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = textHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
