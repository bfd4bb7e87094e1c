/*
 * Holds an AtomicLong starting at -1; reset stores the negated current value, floored at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongTracker extends TrackerBase {
    public static final int INITIAL_VALUE;
    public final AtomicLong counter = new AtomicLong(-1L);

    static {
        INITIAL_VALUE = 0;
        new ServiceFactory((byte) 1);
    }

    @Override
    public final void reset() {
        AtomicLong raw = this.counter;
        long current = raw.get();
        // E.g. -1 becomes 1, while 0 or 5 becomes 0.
        raw.set(Math.max(-current, 0L));
    }
}
