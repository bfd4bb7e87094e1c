/*
 * Suppresses layout on a container while a transition runs, and lifts the suppression when the
 * transition is cancelled, resumed or ends. The cancelled flag stops onTransitionEnd from lifting
 * it again after a cancel, and the listener removes itself from the transition when it ends.
 */
package unnamed;

import android.view.ViewGroup;

public final class VisibilityTransitionListener extends TransitionCallback {
    public final ViewGroup container;
    public boolean cancelled;

    public VisibilityTransitionListener(ViewGroup viewGroup) {
        this.container = viewGroup;
        this.cancelled = false;
    }

    @Override
    public final void onTransitionCancel() {
        CompatUtils.suppressLayout(this.container, false);
        // This flag is set only after the suppression is lifted, and it is never reset, so after
        // any cancel every later end skips the call.
        this.cancelled = true;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        if (!this.cancelled) {
            CompatUtils.suppressLayout(this.container, false);
        }
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionResume() {
        CompatUtils.suppressLayout(this.container, false);
    }

    @Override
    public final void onTransitionStart() {
        CompatUtils.suppressLayout(this.container, true);
    }
}
