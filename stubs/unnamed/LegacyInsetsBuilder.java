// Stand-in for AndroidX Core window insets: only the members this project calls.
package unnamed;

import android.view.WindowInsets;

/** Builds insets before API 29, where only the system window insets can be replaced. */
public class LegacyInsetsBuilder extends TouchRegionCalculator {
    public EdgeInsets systemInsets;

    public LegacyInsetsBuilder(InsetsAnimationState state) {
        super(state);
    }

    @Override
    public InsetsAnimationState getProvider() {
        applyInsets();
        WindowInsets built = this.provider.getWindowInsets();
        EdgeInsets system = this.systemInsets;
        if (built != null && system != null) {
            built = built.replaceSystemWindowInsets(system.left, system.top, system.right, system.bottom);
        }
        InsetsAnimationState state = InsetsAnimationState.fromInsets(built, null);
        state.impl.setMappedInsets(this.insets);
        return state;
    }

    /** The stable insets can't be set before API 29. */
    @Override
    public void onMainInsets(EdgeInsets insets) {
    }

    @Override
    public void onSystemInsets(EdgeInsets insets) {
        this.systemInsets = insets;
    }
}
