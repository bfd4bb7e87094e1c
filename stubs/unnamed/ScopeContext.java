// Stand-in for the coroutine scope coroutine of a scoped block: only the members this project calls.
package unnamed;

public final class ScopeContext extends CoroutineImpl {
    public ScopeContext(Continuation2 continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
