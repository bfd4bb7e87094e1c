/*
 * Immutable per-frame record for one region of interest, keyed by the roi string, holding the
 * three colour means and four clip or flat ratios exactly as passed in; seven doubles in a row
 * mean a swapped argument still compiles, so callers must keep the declared order.
 */
package unnamed;

/**
 * Colour means of one region of interest in one camera frame, with the share of clipped and flat
 * pixels.
 */
public final class ChannelSample {
    public final String roi;
    public final double red;
    public final double green;
    public final double blue;
    public final double clipping;
    public final double flat;
    public final double highClipRatio;
    public final double lowClipRatio;

    public ChannelSample(String roi, double red, double green, double blue, double clipping, double flat, double highClipRatio, double lowClipRatio) {
        this.roi = roi;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.clipping = clipping;
        this.flat = flat;
        this.highClipRatio = highClipRatio;
        this.lowClipRatio = lowClipRatio;
    }
}
