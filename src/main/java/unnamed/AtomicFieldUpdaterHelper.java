/*
 * Performs compare-and-set and lazy writes on fields of h0 and g0 objects through five
 * AtomicReferenceFieldUpdater instances supplied by the caller, one per field. The three cas
 * methods share one loop shape and report whether the swap took place. The two lazySet methods
 * publish a field with an ordered write, which may become visible to other threads later than a
 * volatile store would.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaterHelper extends bd2 {
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    public AtomicFieldUpdaterHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean casListeners(h0 future, d0 expect, d0 update) {
        // A failed attempt is retried only while the field still holds expect, compared by
        // identity; once another thread has stored something else the method returns false instead
        // of overwriting it.
        while (!this.listenersUpdater.compareAndSet(future, expect, update)) {
            if (this.listenersUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void lazySetNext(g0 waiter, g0 next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void lazySetThread(g0 waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casValue(h0 future, Object expect, Object update) {
        while (!this.valueUpdater.compareAndSet(future, expect, update)) {
            if (this.valueUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casWaiters(h0 future, g0 expect, g0 update) {
        while (!this.waitersUpdater.compareAndSet(future, expect, update)) {
            if (this.waitersUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }
}
