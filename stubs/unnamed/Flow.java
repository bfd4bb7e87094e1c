// Stand-in for the coroutine flow: only the members this project calls.
package unnamed;

public interface Flow {
    Object collect(FlowCollector collector, Continuation2 continuation);
}
