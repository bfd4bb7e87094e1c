// Stand-in for the coroutine collector that emits in its own context: only the members this project calls.
package unnamed;

public final class ContextPreservingFlowCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final CoroutineContext emitContext;
    public final Object countOrElement;

    public ContextPreservingFlowCollector(FlowCollector downstream, CoroutineContext emitContext) {
        this.downstream = downstream;
        this.emitContext = emitContext;
        this.countOrElement = ThreadContextUtils.threadContextElements(emitContext);
    }

    // The downstream sees the emit context's thread state while it takes the value.
    @Override
    public Object emit(Object value, Continuation2 continuation) {
        Object oldState = ThreadContextUtils.updateThreadContext(this.emitContext, this.countOrElement);
        try {
            return this.downstream.emit(value, continuation);
        } finally {
            ThreadContextUtils.restoreThreadContext(this.emitContext, oldState);
        }
    }
}
