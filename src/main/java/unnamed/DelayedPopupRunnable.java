/*
 * Runs one of two deferred steps on an ActionModeHost. Mode 0 reports the pending feature flags
 * and resets the host's showing state. Any other mode shows the popup and either reveals its
 * content at once or fades it in. The host fields are shared with whatever code posts this
 * runnable.
 */
package unnamed;

import android.view.View;

public final class DelayedPopupRunnable implements Runnable {
    public final byte mode;
    public final ActionModeHost host;

    public DelayedPopupRunnable(ActionModeHost host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        ActionModeHost host = this.host;
        switch (mode) {
            case 0:
                // Bits 1 and 0x1000 each trigger their own notifyFeature call. The flags are
                // cleared afterwards so a later run starts from zero.
                if ((host.pendingFlags & 1) != 0) {
                    host.notifyFeature(0);
                }
                if ((host.pendingFlags & 0x1000) != 0) {
                    host.notifyFeature(108);
                }
                host.isShowing = false;
                host.pendingFlags = 0;
                return;
            default:
                // Any running animation is cancelled before a new one is made. Without animation
                // enabled or a laid-out anchor, the content is shown fully opaque at once.
                host.popup.showAtLocation(host.contentView, 55, 0, 0);
                ViewAnimator viewAnimator = host.animator;
                if (viewAnimator != null) {
                    viewAnimator.cancelAnimation();
                }
                if (!host.animate || (host.anchorView == null) || !host.anchorView.isLaidOut()) {
                    host.contentView.setAlpha(1.0F);
                    host.contentView.setVisibility(View.VISIBLE);
                    return;
                }
                // Alpha starts at 0 and animates to 1, and the listener with tag 0 is attached to
                // the stored animator.
                host.contentView.setAlpha(0.0F);
                ViewAnimator objectAnimator2 = DrawableStyleHelper.create(host.contentView);
                objectAnimator2.setAlpha(1.0F);
                host.animator = objectAnimator2;
                host.animator.setAnimationListener(new ActionModeListener(this, (byte) 0));
                return;
        }
    }
}
