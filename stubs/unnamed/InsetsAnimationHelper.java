// Stand-in for AndroidX WindowInsetsAnimationCompat (pre-API 30 path): only the members this project calls.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.fennolin.app.R;

public final class InsetsAnimationHelper {
    public static final Interpolator SHOW_IME_INTERPOLATOR = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    /** Fast out, linear in. */
    public static final Interpolator HIDE_IME_INTERPOLATOR = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    /** Linear out, slow in. */
    public static final Interpolator SHOW_BARS_INTERPOLATOR = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
    public static final Interpolator HIDE_BARS_INTERPOLATOR = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);

    private InsetsAnimationHelper() {
    }

    /** The insets animation callback set on the view, if any. */
    public static BlockBuffer getCallback(View view) {
        Object callback = view.getTag(R.id.tag_window_insets_animation_callback);
        return callback instanceof BlockBuffer ? (BlockBuffer) callback : null;
    }

    /** Records the target insets on every callback in the view's subtree, before the animation starts. */
    public static void dispatchPrepare(View view, InsetsAnimationState target, boolean stopDispatch) {
        BlockBuffer callback = getCallback(view);
        // AndroidX also calls the callback's onPrepare here and stops descending below a callback
        // whose dispatch mode is DISPATCH_MODE_STOP; this stub does neither.
        if (callback != null) callback.dispatchedInsets = target;
        if (stopDispatch || !(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) dispatchPrepare(group.getChildAt(i), target, false);
    }
}
