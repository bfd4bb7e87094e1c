// Stand-in for AndroidX WindowInsetsAnimationCompat's API 30 animation: only the members this project calls.
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class PlatformAnimations {
    private PlatformAnimations() {
    }

    public static WindowInsetsAnimation create(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(InsetsUtils.toInsetsType(typeMask), interpolator, durationMillis);
    }
}
