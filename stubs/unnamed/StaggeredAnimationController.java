// Stand-in for Material's LinearIndeterminateDisjointAnimatorDelegate: only the members this project calls.
package unnamed;

import android.view.animation.Interpolator;

public abstract class StaggeredAnimationController extends IndicatorAnimator {
    // Over an 1800-unit cycle, each segment end starts moving at its delay for its duration.
    public static final int[] delays = {1267, 1000, 333, 0};
    public static final int[] durations = {533, 567, 850, 750};
    public IndicatorSpec host;
    public Interpolator[] interpolators;
    public float fraction;
    public int colorIndex;
    public boolean colorPending;

    public StaggeredAnimationController() {
        super(2);
    }
}
