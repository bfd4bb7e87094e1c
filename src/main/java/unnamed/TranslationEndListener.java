/*
 * When its animation ends, puts the panel's view back at zero horizontal translation and then asks
 * the panel to slide to 0 with the stored direction flag and distance.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationEndListener extends AnimatorListenerAdapter {
    public final SlidingPanel host;
    public final boolean expanding;
    public final int distance;

    public TranslationEndListener(SlidingPanel slidingPanel, boolean z, int i) {
        this.host = slidingPanel;
        this.expanding = z;
        this.distance = i;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        SlidingPanel slidingPanel = this.host;
        // Cleared first, so slideTo starts from an untranslated view rather than where the
        // animation left it.
        slidingPanel.panelView.setTranslationX(0.0f);
        slidingPanel.slideTo(0.0f, this.expanding, this.distance);
    }
}
