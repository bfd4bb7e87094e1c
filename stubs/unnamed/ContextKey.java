// Stand-in for the Kotlin empty coroutine context: only the members this project calls.
package unnamed;

public final class ContextKey implements CoroutineContext {
    public static final ContextKey INSTANCE = new ContextKey();

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public CoroutineContext minusKey(Object key) {
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
