/*
 * Column filter holding a remaining count in an AtomicLong that starts at Integer.MAX_VALUE; reset
 * sets it to zero. DEFAULT is a shared ServiceFactory.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class UsageBudget extends ColumnFilter {
    public static final ServiceFactory DEFAULT = new ServiceFactory((byte) 0);
    public final AtomicLong remaining;

    public UsageBudget() {
        this.remaining = new AtomicLong(Integer.MAX_VALUE);
    }

    @Override
    public final void reset() {
        this.remaining.set(0L);
    }
}
