/*
 * An immutable snapshot handed to OverlayView, in which state and hint are plain ints defined by
 * the measurement code.
 */
package unnamed;

/** Where a breathing measurement stands: its state, the hint to show, and whether the signal has settled. */
public final class RespirationStatus {
    public final int state;
    public final int hint;
    public final boolean settled;

    public RespirationStatus(int state, int hint, boolean settled) {
        this.state = state;
        this.hint = hint;
        this.settled = settled;
    }
}
