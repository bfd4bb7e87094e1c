// Stand-in for an R8-merged AndroidX runnable (activity cleanup / task callbacks): only the members this project calls.
package unnamed;

import android.app.Application;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Kind 2 unregisters a recreate hook from its application; kind 9 drains a reference queue,
 * dropping each cleared reference from its set. The other kinds hold what their creator hands
 * them; no job's path runs them, so they do nothing.
 */
public final class ActivityCleanupTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public ActivityCleanupTask(byte kind, Object target, Object payload, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public ActivityCleanupTask(Object target, Object payload, byte kind) {
        this(kind, target, payload, false);
    }

    public ActivityCleanupTask(Object target, Object payload, boolean dismiss) {
        this((byte) 0, target, payload, dismiss);
    }

    @Override public void run() {
        if (kind == 2) {
            ((Application) target).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) payload);
            return;
        }
        if (kind != 9) return;
        ReferenceQueue queue = (ReferenceQueue) target;
        Set references = (Set) payload;
        while (true) {
            try {
                Reference reference = queue.remove();
                references.remove(reference);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
