// Stand-in for an R8-merged AndroidX runnable (activity recreate / task callbacks): only the members this project calls.
package unnamed;

/**
 * Kind 1 marks the token of the activity being recreated on its lifecycle hook. The other kinds
 * hold what their creator hands them; no job's path runs them, so they do nothing.
 */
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
        if (kind == 1) ((ActivityLifecycleHook) target).currentlyRecreatingToken = payload;
    }
}
