// Stand-in for Material's base motion strategy for the extended FAB: only the members this project calls.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public abstract class cd extends AnimatorListenerAdapter {
    public final ViewSizing fab;
    /** Tracks the motion's current animator. */
    public final TextHolder d;

    public cd(ViewSizing fab, TextHolder tracker) {
        this.fab = fab;
        this.d = tracker;
    }

    public abstract int getMotionSpecResId();

    public abstract void onAnimationEnd();

    /**
     * Empty in this stub, while Material's BaseMotionStrategy hands the animator to its tracker.
     */
    @Override
    public void onAnimationStart(Animator animator) {
    }

    public abstract void onShowStart();

    public abstract boolean isMotionRunning();
}
