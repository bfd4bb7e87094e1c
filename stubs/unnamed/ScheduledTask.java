// Stand-in for an R8-merged AndroidX runnable: only the members this project calls.
package unnamed;

public final class ScheduledTask implements Runnable {
    public final Object target;
    public final byte kind;

    public ScheduledTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override public void run() {
    }
}
