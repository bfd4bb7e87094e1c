/*
 * Eases animation progress through 1 + (t - 1)^5, so motion starts fast and settles slowly near
 * the end.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out interpolator.
 */
public final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float t) {
        float f = t - 1.0f;
        // Worked example: t = 0.5 gives (-0.5)^5 + 1 = 0.96875.
        return f * f * f * f * f + 1.0f;
    }
}
