// Stand-in for the Kotlin coroutine context: only the members this project calls.
package unnamed;

public interface CoroutineContext {
    Object get(Object key);

    Object fold(Object initial, BinaryFunction operation);

    CoroutineContext minusKey(Object key);

    // Elements of context replace those with the same key; the interceptor stays outermost.
    default CoroutineContext plus(CoroutineContext context) {
        return context == ContextKey.INSTANCE ? this : (CoroutineContext) context.fold(this, new MultiFunction((byte) 1));
    }
}
