// Stand-in for AndroidX FastOutSlowInInterpolator (R8-merged): only the members this project calls.
package unnamed;

import android.view.animation.PathInterpolator;

/** The fast-out-slow-in curve: cubic Bezier (0.4, 0) (0.2, 1). */
public final class AnimationState implements EasingInterpolator {
    public final byte kind;
    private final PathInterpolator curve = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);

    public AnimationState(byte kind) {
        this.kind = kind;
    }

    @Override public float getInterpolation(float input) {
        return curve.getInterpolation(Math.max(0.0f, Math.min(1.0f, input)));
    }
}
