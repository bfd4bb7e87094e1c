// Stand-in for the coroutine runtime's list segment: only the members this project calls.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** A segment of slots with id d, linked to the one before; h() counts a slot as cleaned. */
public abstract class g51 {
    public final long d;
    public volatile g51 prev;
    public final AtomicInteger cleaned = new AtomicInteger();
    public final int pointers;

    public g51(long id, g51 prev, int pointers) {
        this.d = id;
        this.prev = prev;
        this.pointers = pointers;
    }

    /** The number of slots. */
    public abstract int f();

    /** Cancels the slot at the index. */
    public abstract void g(int index, wp context);

    public final void h() {
        this.cleaned.incrementAndGet();
    }
}
