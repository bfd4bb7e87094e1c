/*
 * Animator listener for a fragment operation that acts when the animation ends. It calls
 * endViewTransition on the container for the view. Only when isPop is set does it pass the view
 * and the operation's a value to UiStateHelpers.applyVisibilityState. It then calls a() on
 * animationInfo and logs at verbose level if FragmentManager logging is enabled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final androidx.fragment.app.d animationInfo;
    public final ViewGroup container;
    public final boolean isPop;
    public final androidx.fragment.app.x operation;
    public final View view;

    public FragmentTransitionListener(ViewGroup viewGroup, View view, boolean z, androidx.fragment.app.x operation, androidx.fragment.app.d animationInfo) {
        this.container = viewGroup;
        this.view = view;
        this.isPop = z;
        this.operation = operation;
        this.animationInfo = animationInfo;
    }

    @Override
    // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Ending the view transition first lets the container finish removing the view it kept
        // alive for the animation.
        this.container.endViewTransition(this.view);
        if (this.isPop) {
            UiStateHelpers.applyVisibilityState(this.view, this.operation.a);
        }
        this.animationInfo.a();
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
        }
    }
}
