/*
 * Holds a cancel state and a single listener; a listener set after cancellation is notified at
 * once.
 */
package unnamed;

public final class  CancelSignal {
    public boolean  canceled;
    public boolean  inProgress;
    public CancelListener cancelListener;

    public final void setCancelListener( CancelListener cancelListener) {
        synchronized (this) {
            // Waits on this monitor while another step is in progress; an interrupt is swallowed
            // and the wait repeats.
            while (this.inProgress) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            // Setting the same listener again does nothing, even after cancellation, so it is not
            // notified a second time here.
            if (this.cancelListener == cancelListener) {
                return;
            }
            this.cancelListener = cancelListener;
            if (!this.canceled || cancelListener == null) {
                return;
            }
        }
        // Notify outside the lock when the signal was already canceled.
        cancelListener.onCancel();
    }
}
