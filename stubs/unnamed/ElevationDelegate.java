// Stand-in for Material's FloatingActionButtonImpl: only the members this project calls.
package unnamed;

import android.animation.TimeInterpolator;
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
    public final ShadowView shadowView;
    public final ViewDelegate s;
    // f: whether the touch target is kept at least k pixels.
    public boolean f;
    public int k;
    public float imageMatrixScale = 1.0f;

    public ElevationDelegate(ShadowView view, ViewDelegate shadowDelegate) {
        this.r = view;
        this.shadowView = view;
        this.s = shadowDelegate;
    }

    public abstract void updateElevation(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    /** Updates the view's padding for its shadow; this stand-in draws no shadow padding. */
    public void h() {
    }
}
