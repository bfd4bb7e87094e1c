// Stand-in for the coroutine scope coroutine: only the members this project calls.
package unnamed;

public final class ScopeContext extends JobCoroutine {
    public final Continuation2 uCont;

    public ScopeContext(Continuation2 uCont, CoroutineContext context) {
        super(context, true, true);
        this.uCont = uCont;
    }
}
