// Stand-in for Material's IndeterminateAnimatorDelegate: only the members this project calls.
package unnamed;

/** Animates an indeterminate indicator's segments: two positions and one colour per segment. */
public abstract class IndicatorAnimator {
    public AnimatedValueDrawable drawable;
    public final float[] segmentPositions;
    public final int[] segmentColors;

    public IndicatorAnimator(int segments) {
        this.segmentPositions = new float[segments * 2];
        this.segmentColors = new int[segments];
    }

    public abstract void cancelAnimation();

    public abstract void reset();

    public abstract void start();
}
