// Stand-in for an AndroidX interpolator type: only the members this project calls.
package unnamed;

import android.view.animation.Interpolator;

public interface EasingInterpolator extends Interpolator {
}
