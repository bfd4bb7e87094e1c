/*
 * Runnable that asks the target surface to close. Only mode 1 checks the target for null first;
 * every other mode calls requestClose directly.
 */
package unnamed;

public final class ModeRunnable implements Runnable {
    public final byte mode;
    public final CountedCaptureSurface target;

    public ModeRunnable(CountedCaptureSurface target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.requestClose();
                return;
            case 1:
                if (this.target != null) {
                    this.target.requestClose();
                    return;
                }
                return;
            default:
                this.target.requestClose();
                return;
        }
    }
}
