// Stand-in for Material's FloatingActionButtonImpl: only the members this project calls.
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.PathInterpolator;

/** A floating button's elevation per state, its shadow view and its show/hide scale. */
public abstract class ElevationDelegate {
    public static final TimeInterpolator x = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    // Pressed, hovered-focused, focused, hovered, enabled, and the empty state set.
    public static final int[] C = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] D = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] E = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] F = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] G = {android.R.attr.state_enabled};
    public static final int[] H = {};
    public final ShadowView r;
    public final ViewDelegate s;
    // f: whether the touch target is kept at least k pixels.
    public boolean f;
    public int k;
    public float imageMatrixScale = 1.0f;

    public ElevationDelegate(ShadowView view, ViewDelegate shadowDelegate) {
        this.r = view;
        this.s = shadowDelegate;
    }

    public abstract void updateElevation(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    /** Sets matrix to scale the button's image by scale about the image's centre. */
    public final void computeImageMatrix(float scale, Matrix matrix) {
        matrix.reset();
        Drawable drawable = this.r.getDrawable();
        if (drawable != null) {
            matrix.postScale(scale, scale, drawable.getIntrinsicWidth() / 2.0f, drawable.getIntrinsicHeight() / 2.0f);
        }
    }

    /** Updates the view's padding for its shadow; this stand-in draws no shadow padding. */
    public void h() {
    }
}
