/*
 * Pairs the given cf0 executor with its own list of pending calls, which starts out empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingQueue {
    public final cf0 scheduledExecutor;
    public final ArrayList pendingCalls;

    public PendingQueue(cf0 executor) {
        this.scheduledExecutor = executor;
        pendingCalls = new ArrayList();
    }
}
