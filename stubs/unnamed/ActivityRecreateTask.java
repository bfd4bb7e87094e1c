// Stand-in for an R8-merged AndroidX runnable (activity recreate / task callbacks): only the members this project calls.
package unnamed;

/** Holds what its creator hands it; no job's path runs its body, so run() does nothing. */
public final class ActivityRecreateTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public ActivityRecreateTask(byte kind, Object target, Object payload, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public ActivityRecreateTask(Object target, Object payload, byte kind) {
        this(kind, target, payload, false);
    }

    @Override public void run() {
    }
}
