/*
 * Manages a view shown in a parent's overlay while a transition runs. pauseTransition re-adds the
 * view if it has been detached. Otherwise it cancels the transition's animators from last to first
 * and releases a snapshot of the transition's listeners. finishTransition clears the source view's
 * save_overlay_view tag, removes the overlay view and unregisters this callback from the
 * transition it is given.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.fennolin.app.R;

import java.util.ArrayList;

public final class OverlayTransitionListener extends TransitionCallback {
    public final TransitionHost transition;

    public final ViewGroup overlay;

    public final View overlayChild;

    public final View sourceView;

    @Override
    public final void removeFromOverlay() {
        this.overlay.getOverlay().remove(this.overlayChild);
    }

    @Override
    public final void pauseTransition() {
        View view = this.overlayChild;

        if (view.getParent() == null) {
            this.overlay.getOverlay().add(view);
            return;
        }

        Transition transition = this.transition;
        ArrayList<Animator> animators = transition.animators;

        for (int i = animators.size() - 1; i >= 0; i--) {
            animators.get(i).cancel();
        }

        ArrayList<LifecycleCallbacks2> listeners = transition.listeners;

        if (listeners != null && listeners.size() > 0) {
            // The loop runs over a clone, so listeners added or removed during release do not
            // disturb it.
            ArrayList<LifecycleCallbacks2> listenersClone = (ArrayList<LifecycleCallbacks2>) transition.listeners.clone();
            int size = listenersClone.size();

            for (int i2 = 0; i2 < size; i2++) {
                listenersClone.get(i2).release();
            }
        }
    }

    @Override
    public final void finishTransition(Transition transition) {
        // The source view's link to the overlay copy is dropped before the copy itself leaves the
        // overlay.
        this.sourceView.setTag(R.id.save_overlay_view, null);
        this.overlay.getOverlay().remove(this.overlayChild);
        transition.removeListener(this);
    }

    public OverlayTransitionListener(TransitionHost transitionHost, ViewGroup viewGroup, View view, View view2) {
        this.transition = transitionHost;
        this.overlay = viewGroup;
        this.overlayChild = view;
        this.sourceView = view2;
    }
}
