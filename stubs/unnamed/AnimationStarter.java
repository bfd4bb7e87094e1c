// Stand-in for AndroidX core's insets-animation starter, run on the next pre-draw: only the members this project calls.
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationStarter implements Runnable {
    public final View view;
    public final InsetsAnimation animation;
    public final FriendSessionStore bounds;
    public final ValueAnimator animator;

    public AnimationStarter(View view, InsetsAnimation animation, FriendSessionStore bounds, ValueAnimator animator) {
        this.view = view;
        this.animation = animation;
        this.bounds = bounds;
        this.animator = animator;
    }

    @Override
    public final void run() {
        // Only starts; AndroidX first dispatches the start to the callbacks with the bounds.
        this.animator.start();
    }
}
