/*
 * Window insets wrapper that reads insets from the platform WindowInsets. It converts each
 * requested type mask through InsetsUtils and converts the returned platform insets back to
 * EdgeInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsCompatImpl extends InsetsCompatBase {
    /**
     * Shared state built once from empty insets with no second argument.
     */
    public static final InsetsAnimationState EMPTY = InsetsAnimationState.fromInsets(Logger2.emptyInsets(), null);

    public InsetsCompatImpl(InsetsAnimationState state, WindowInsets insets) {
        super(state,
                insets);
    }

    @Override
    public EdgeInsets getInsetsIgnoringVisibility(int type) {
        return EdgeInsets.fromInsets(this.platformInsets.getInsetsIgnoringVisibility(InsetsUtils.toInsetsType(type)));
    }

    @Override
    public final void applyToView(View view) {
    }

    @Override
    public EdgeInsets getInsets(int typeMask) {
        return EdgeInsets.fromInsets(this.platformInsets.getInsets(InsetsUtils.toInsetsType(typeMask)));
    }
}
