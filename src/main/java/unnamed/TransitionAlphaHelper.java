/*
 * Reads and writes a view's alpha through the transition-alpha methods, falling back to plain
 * alpha. The first NoSuchMethodError clears a static flag shared by every instance, so all later
 * calls go straight to getAlpha or setAlpha.
 */
package unnamed;

import android.view.View;

public abstract class TransitionAlphaHelper extends AlphaAccessorBase {
    // cleared once the transition alpha methods turn out to be missing
    public static boolean transitionAlphaSupported = true;

    public float getViewAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    public void setViewAlpha(View view, float f) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(f);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(f);
    }
}
