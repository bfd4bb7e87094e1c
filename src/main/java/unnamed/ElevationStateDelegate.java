/*
 * Builds a state list animator for the shadow view and installs it. For each view state the
 * animator sets elevation at once and animates translation Z over 100 ms. The animator is replaced
 * only while the view still carries the one this delegate stored last. Afterwards h() runs when
 * the T flag of the view behind s.K is set, or when f is set and the view's size is below k.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import java.util.ArrayList;

public final class ElevationStateDelegate extends ElevationDelegate {
    public StateListAnimator stateAnimator;

    @Override // unnamed.ElevationDelegate
    public final void updateElevation(float f, float f2, float f3) {
        ShadowView shadowView = this.r;
        // This is an identity check, so an animator put on the view by other code is left in
        // place. When both the view's animator and the field are null, the check passes and a new
        // animator is installed.
        if (shadowView.getStateListAnimator() == this.stateAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(ElevationDelegate.C, createElevationAnimator(f, f3));
            stateListAnimator.addState(ElevationDelegate.D, createElevationAnimator(f, f2));
            stateListAnimator.addState(ElevationDelegate.E, createElevationAnimator(f, f2));
            stateListAnimator.addState(ElevationDelegate.F, createElevationAnimator(f, f2));
            // For state G, elevation jumps to f and then translation Z returns to 0 over 100 ms.
            // The two animators play one after the other, not together.
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(shadowView, "elevation", f).setDuration(0L));
            arrayList.add(ObjectAnimator.ofFloat(shadowView, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(ElevationDelegate.x);
            stateListAnimator.addState(ElevationDelegate.G, animatorSet);
            // State H sets both elevation and translation Z to 0.
            stateListAnimator.addState(ElevationDelegate.H, createElevationAnimator(0.0f, 0.0f));
            this.stateAnimator = stateListAnimator;
            shadowView.setStateListAnimator(stateListAnimator);
        }
        if (!((ShadowView) this.s.K).T && (!this.f || shadowView.getSizeDimension() >= k)) {
            return;
        }
        h();
    }

    /**
     * Pairs an instant elevation change to f with a 100 ms translation Z animation to f2. Both
     * start together and use the shared interpolator x.
     */
    public final AnimatorSet createElevationAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        ShadowView shadowView = this.r;
        animatorSet.play(ObjectAnimator.ofFloat(shadowView, "elevation", f).setDuration(0L)).with(ObjectAnimator.ofFloat(shadowView, View.TRANSLATION_Z, f2).setDuration(100L));
        animatorSet.setInterpolator(ElevationDelegate.x);
        return animatorSet;
    }

    public ElevationStateDelegate(ShadowView shadowView, ViewDelegate viewDelegate) {
        super(shadowView, viewDelegate);
    }
}
