/*
 * Holds a block of cf.b slots for an af channel, with each slot's element and state kept side by
 * side in one AtomicReferenceArray. g clears a slot, swapping its state with compare-and-set
 * through j. k, m and n read the state and write the element or state directly, and l can report
 * the slot to the channel before calling h.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ol extends g51 {
    // Two entries per slot: the element at 2 * i and its state at 2 * i + 1.
    public final AtomicReferenceArray h;
    public final af g;

    @Override
    public final int f() {
        return cf.b;
    }

    public ol(long id, ol previous, af channel, int i) {
        super(id, previous, i);
        this.g = channel;
        this.h = new AtomicReferenceArray(cf.b * 2);
    }

    /**
     * An index of cf.b or more selects slot i - cf.b and marks the second half. With cf.b = 4, i =
     * 6 means slot 2, whose state sits at array index 5, and the swap writes cf.j instead of cf.k.
     */
    @Override
    public final void g(int i, wp context) {
        int size = cf.b;
        boolean secondHalf = true;
        if (i < size) {
            secondHalf = false;
        }
        if (secondHalf) {
            i -= size;
        }
        this.h.get(i * 2);
        // Loops until the state settles: ck1 or dk1 states are swapped and retried if the swap
        // fails, cf.g and cf.f are re-read, and cf.i, cf.d and cf.l are left as they are.
        while (true) {
            Object state = k(i);
            af channel = this.g;
            if (state instanceof ck1 || state instanceof dk1) {
                if (!j(state, i, secondHalf ? cf.j : cf.k)) {
                    continue;
                }
                m(i, null);
                // Only first-half indices make l notify the channel.
                l(i, !secondHalf);
                if (secondHalf) {
                    channel.getClass();
                }
                return;
            }
            if (state == cf.j || state == cf.k) {
                m(i, null);
                if (secondHalf) {
                    channel.getClass();
                }
                return;
            }
            if (state == cf.g || state == cf.f) {
                continue;
            }
            if (state == cf.i || state == cf.d || state == cf.l) {
                return;
            }
            Assertions.illegalState(state, "unexpected state: ");
            return;
        }
    }

    /**
     * Retries the swap while the slot still holds the expected value, and returns false once it
     * holds anything else.
     */
    public final boolean j(Object obj, int i, Object obj2) {
        int i2 = (i * 2) + 1;
        do {
            AtomicReferenceArray atomicReferenceArray = this.h;
            if (atomicReferenceArray.compareAndSet(i2, obj, obj2)) {
                return true;
            }
        } while (this.h.get(i2) == obj);
        return false;
    }

    public final Object k(int i) {
        return this.h.get((i * 2) + 1);
    }

    public final void l(int i, boolean notifyChannel) {
        if (notifyChannel) {
            af channel = this.g;
            channel.getClass();
            // The position counts across blocks: with d = 3, cf.b = 4 and i = 1, the channel
            // receives 13.
            channel.J(d * (long) cf.b + i);
        }
        h();
    }

    public final void m(int i, Object obj) {
        this.h.set(i * 2, obj);
    }

    public final void n(int i, Object obj) {
        this.h.set((i * 2) + 1, obj);
    }
}
