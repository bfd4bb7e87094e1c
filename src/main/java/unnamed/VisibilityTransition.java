package unnamed;

import android.view.View;

/**
 * Keeps the view visible while animating and applies {@link #targetVisibility}
 * at the end, unless the animation was cancelled.
 */
public final class VisibilityTransition extends AnimatorCallback {
    public final ViewHandle view;
    public final byte targetVisibility;
    public boolean suppressed;

    public VisibilityTransition(ViewHandle view, int targetVisibility) {
      this.view = view;
      this.targetVisibility = (byte) targetVisibility;
      this.suppressed = false;
    }

    @Override
    public final void restoreVisibility() {
      if (!suppressed) {
        view.target.setVisibility((int) targetVisibility);
      }
    }

    @Override
    public final void suppress() {
      suppressed = true;
    }

    @Override
    public final void showView() {
      view.target.setVisibility(View.VISIBLE);
    }
}
