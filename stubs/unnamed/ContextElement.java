// Stand-in for the Kotlin coroutine context element: only the members this project calls.
package unnamed;

public interface ContextElement extends CoroutineContext {
    Object getKey();

    @Override
    default Object get(Object key) {
        return getKey() == key ? this : null;
    }

    @Override
    default Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default CoroutineContext minusKey(Object key) {
        return getKey() == key ? ContextKey.INSTANCE : this;
    }
}
