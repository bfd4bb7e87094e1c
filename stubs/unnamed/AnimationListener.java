// Stand-in for an animator listener that does nothing until overridden: only the members this project calls.
package unnamed;

import android.animation.AnimatorListenerAdapter;

public class AnimationListener extends AnimatorListenerAdapter {
}
