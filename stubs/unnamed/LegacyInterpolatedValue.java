// Stand-in for AndroidX Core window insets: only the members this project calls.
package unnamed;

import android.view.animation.Interpolator;

/** An insets animation's progress before API 30, kept by the app itself. */
public final class LegacyInterpolatedValue extends InterpolatedValue {
    public LegacyInterpolatedValue(int id, Interpolator interpolator, long duration) {
        super(id, interpolator, duration);
    }
}
