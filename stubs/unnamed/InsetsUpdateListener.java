// Stand-in for AndroidX Core window insets: only the members this project calls.
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Moves an insets animation's progress along with its animator. */
public final class InsetsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimation animation;
    public final InsetsAnimationState target;
    public final InsetsAnimationState start;
    public final int types;
    public final View view;

    public InsetsUpdateListener(InsetsAnimation animation, InsetsAnimationState target, InsetsAnimationState start, int types, View view) {
        this.animation = animation;
        this.target = target;
        this.start = start;
        this.types = types;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // AndroidX also interpolates the insets from start to target and dispatches progress to
        // the view's callbacks.
        this.animation.impl.setFraction(animator.getAnimatedFraction());
    }
}
