/*
 * Chooses, from the running Android version, which InterpolatedValue backs a timed, interpolated
 * animation; callers reach it through delegate.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationTiming
{

    public AnimationTiming(int i, Interpolator interpolator, long duration)
    {
        // API 30 and later wrap a PlatformAnimations object built from the same three arguments;
        // older versions hand them to LegacyInterpolatedValue.
        if(Build.VERSION.SDK_INT >= 30)
            delegate = new PlatformInterpolatedValue(PlatformAnimations.create(i, interpolator, duration));
        else
            delegate = new LegacyInterpolatedValue(i, interpolator, duration);
    }

    public InterpolatedValue delegate;

}
