/*
 * Immutable result of one optical-flow estimate; FrameAnalyzer turns dx and dy into a 0 to 1
 * motion score and treats an invalid result as no motion.
 */
package unnamed;

/**
 * Optical flow between two patches: the shift in x and y, the mean gradient, and whether the
 * estimate was accepted.
 */
public final class FlowResult {
    public final double dx;
    public final double dy;
    public final double meanGradient;
    public final boolean valid;

    public FlowResult(double dx, double dy, double meanGradient, boolean valid) {
        this.dx = dx;
        this.dy = dy;
        this.meanGradient = meanGradient;
        this.valid = valid;
    }
}
