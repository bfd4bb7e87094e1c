// Stand-in for the futures library's atomic helper: only the members this project calls.
package unnamed;

public abstract class bd2 {
    public abstract boolean casListeners(h0 future, d0 expect, d0 update);

    public abstract void lazySetNext(g0 waiter, g0 next);

    public abstract void lazySetThread(g0 waiter, Thread thread);

    public abstract boolean casValue(h0 future, Object expect, Object update);

    public abstract boolean casWaiters(h0 future, g0 expect, g0 update);
}
