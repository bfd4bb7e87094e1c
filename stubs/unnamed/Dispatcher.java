// Stand-in for the coroutine dispatcher: only the members this project calls.
package unnamed;

public abstract class Dispatcher implements ContinuationInterceptor {
    public boolean needsDispatch(CoroutineContext context) {
        return true;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
