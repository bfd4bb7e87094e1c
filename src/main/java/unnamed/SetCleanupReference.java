/*
 * A phantom reference that is enqueued on the given queue once its ReferenceTracker becomes
 * phantom-reachable, and keeps the watchers set so cleanup can reach it then.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class SetCleanupReference extends PhantomReference {
    public final Set watchers;

    public SetCleanupReference(ReferenceTracker element, ReferenceQueue queue, Set set, EmojiInitTask task) {
        super(element, queue);
        this.watchers = set;
    }
}
