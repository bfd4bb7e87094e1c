// Stand-in for the coroutine flow collector: only the members this project calls.
package unnamed;

public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object emit(Object value, Continuation2 continuation);

    // As a kotlinx collector: the value goes to emit above.
    @Override
    default Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return ChannelFlowHelper.emit(this, value, (kotlin.coroutines.Continuation<kotlin.Unit>) continuation);
    }
}
