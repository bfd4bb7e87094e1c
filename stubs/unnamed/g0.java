// Stand-in for the futures library's abstract future: only the members this project calls.
package unnamed;

/** A thread waiting on a future, linked to the next waiter. */
public final class g0 {
    public volatile Thread thread;
    public volatile g0 next;
}
