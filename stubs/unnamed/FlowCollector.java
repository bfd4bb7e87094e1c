// Stand-in for the coroutine flow collector: only the members this project calls.
package unnamed;

public interface FlowCollector {
    Object emit(Object value, Continuation2 continuation);
}
