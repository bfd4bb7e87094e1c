/*
 * Coroutine context helpers. wrapContext ensures the context has a JOB_KEY element and wraps it.
 * runWithContext runs a block in a ScopeContext built from the given continuation.
 */
package unnamed;

public abstract class CoroutineHelpers {

    public static final WrappedContext wrapContext(CoroutineContext coroutineContext) {
        // A context that already has an element under JOB_KEY is wrapped unchanged; otherwise a
        // new DefaultDispatcher is added first.
        if (coroutineContext.get(ModelLoader.JOB_KEY) == null) {
            coroutineContext = coroutineContext.plus(new DefaultDispatcher());
        }
        return new WrappedContext(coroutineContext);
    }

    public static final Object runWithContext(CoroutineBlock coroutineBlock, Continuation2 continuation) {
        ScopeContext scopeContext = new ScopeContext(continuation, continuation.getContext());
        return CoroutineRunner.runCoroutineBlock(scopeContext, scopeContext, coroutineBlock);
    }
}
