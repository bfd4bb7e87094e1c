// Stand-in for the coroutine producer scope: only the members this project calls.
package unnamed;

public interface ProducerScope {
    Object send(Object element, Continuation2 continuation);
}
