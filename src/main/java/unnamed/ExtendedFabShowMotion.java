/*
 * Runs the show animation of a ViewSizing view from the show motion-spec resource. Each start
 * cancels the animator a TextHolder kept from an earlier run, stores the new one there, makes the
 * view visible and sets e0 to 2. The end clears the stored animator and sets e0 back to 0, and
 * onShowStart resets alpha and scale to 1.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.fennolin.app.R;

public final class ExtendedFabShowMotion extends cd {
    public final ViewSizing view;

    public ExtendedFabShowMotion(ViewSizing view, TextHolder textHolder) {
        super(view, textHolder);
        this.view = view;
    }

    @Override
    public final int getMotionSpecResId() {
        return R.animator.mtrl_extended_fab_show_motion_spec;
    }

    @Override
    public final void onAnimationEnd() {
        d.K = null;
        this.view.e0 = (byte) 0;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        TextHolder textHolder = this.d;
        Animator previous = (Animator) textHolder.K;
        if (previous != null) {
            previous.cancel();
        }
        textHolder.K = animator;
        ViewSizing view = this.view;
        view.setVisibility(View.VISIBLE);
        view.e0 = (byte) 2;
    }

    @Override
    public final void onShowStart() {
        View view = this.view;
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1.0f);
        view.setScaleY(1.0f);
        view.setScaleX(1.0f);
    }

    @Override
    public final boolean isMotionRunning() {
        ViewSizing view = this.view;
        int visibility = view.getVisibility();
        byte state = view.e0;
        // Worked cases: a hidden view counts as running only while e0 is 2; a visible view counts
        // as running unless e0 is 1.
        if (visibility != 0 ? state == 2 : state != 1) {
            return true;
        }
        return false;
    }
}
