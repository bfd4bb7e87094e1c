// Stand-in for kotlinx.coroutines' ContextScope: only the members this project calls.
package unnamed;

/** A coroutine scope over the context it was made with. */
public final class WrappedContext {
    public final CoroutineContext coroutineContext;

    public WrappedContext(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }
}
