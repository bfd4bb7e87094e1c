// Stand-in for AndroidX core's insets-animation end listener (API 21 to 29): only the members this project calls.
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * No end hook here; AndroidX's listener sets the fraction to 1 and dispatches the animation's end.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final InsetsAnimation animation;
    public final View view;

    public AnimationEndListener(InsetsAnimation animation, View view) {
        this.animation = animation;
        this.view = view;
    }
}
