/*
 * Animates the indicator's animationFraction from 0 to 1 every 333 ms, repeating until cancelled.
 * start creates the animator and its callback once. Like reset, it then sets running, resets
 * repeatCount to 1 and paints every segment with the host's first color at the drawable's alpha,
 * and finally starts the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import java.util.Arrays;

public final class FractionAnimationController extends IndicatorAnimator {
    public static final AnimatedProperty FRACTION_PROPERTY = new AnimatedProperty(Float.class, "animationFraction", (byte) 10);
    public final IndicatorSpec host;
    public final AnimationState state;
    public boolean running;
    public int repeatCount = 1;
    public ObjectAnimator animator;
    public float fraction;

    public FractionAnimationController(IndicatorSpec indicatorSpec) {
        super(3);
        this.host = indicatorSpec;
        this.state = new AnimationState((byte) 1);
    }

    @Override // unnamed.IndicatorAnimator
    public final void cancelAnimation() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override // unnamed.IndicatorAnimator
    public final void reset() {
        this.running = true;
        this.repeatCount = 1;
        Arrays.fill(this.segmentColors, ColorMath.withAlpha(this.host.colors[0], this.drawable.alpha));
    }

    @Override // unnamed.IndicatorAnimator
    public final void start() {
        // Created only once, so later starts reuse the animator and do not add a second listener.
        if (this.animator == null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, FRACTION_PROPERTY, 0.0f, 1.0f);
            this.animator = ofFloat;
            ofFloat.setDuration(333L);
            // A null interpolator makes ValueAnimator interpolate linearly; the -1 below is
            // ValueAnimator.INFINITE.
            this.animator.setInterpolator(null);
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new AnimatorCallback(this, (byte) 7));
        }
        this.running = true;
        this.repeatCount = 1;
        Arrays.fill(this.segmentColors, ColorMath.withAlpha(this.host.colors[0], this.drawable.alpha));
        this.animator.start();
    }
}
