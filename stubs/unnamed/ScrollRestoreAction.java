// Stand-in for an R8-merged AndroidX runnable: only the members this project calls.
package unnamed;

public final class ScrollRestoreAction implements Runnable {
    public final Object target;
    public final int value;
    public final byte kind;

    public ScrollRestoreAction(Object target, int value, byte kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override public void run() {
    }
}
