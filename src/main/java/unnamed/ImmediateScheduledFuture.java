/*
 * ScheduledFuture around a result that AbstractImmediateFuture already holds. It reports zero
 * remaining delay in any unit and orders itself before any object it is compared with.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Already completed, so it is never delayed.
public final class ImmediateScheduledFuture extends AbstractImmediateFuture implements ScheduledFuture {
    @Override // java.util.concurrent.Delayed
    public long getDelay(TimeUnit timeUnit) {
        return 0L;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        return -1;
    }

    public ImmediateScheduledFuture(Object obj, byte b) {
        super(obj, b);
    }
}
