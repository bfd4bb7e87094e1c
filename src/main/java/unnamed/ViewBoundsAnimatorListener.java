/*
 * Keeps a ViewBounds inside an AnimatorListenerAdapter whose empty callbacks it does not override.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {
    private ViewBounds mViewBounds;

    public ViewBoundsAnimatorListener(ViewBounds viewBounds) {
        mViewBounds = viewBounds;
    }
}
