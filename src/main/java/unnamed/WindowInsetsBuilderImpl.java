/*
 * Collects insets in a platform WindowInsets.Builder, which starts empty or copies existing
 * insets, and turns them into a new InsetsAnimationState. Each on*Insets callback converts one
 * EdgeInsets and sets one inset type on the builder. getProvider then builds the platform insets
 * and copies the inherited mapped insets and rect lists onto the result.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends TouchRegionCalculator {

    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        builder = WindowInsetsBuilders.newBuilder();
    }

    public WindowInsetsBuilderImpl(InsetsAnimationState animationState) {
        super(animationState);
        // Null insets from the source state fall back to an empty builder instead of a copy.
        WindowInsets windowInsets = animationState.getWindowInsets();
        builder = windowInsets != null
                ? WindowInsetsBuilders.newBuilderFrom(windowInsets)
                : WindowInsetsBuilders.newBuilder();
    }

    @Override
    public InsetsAnimationState getProvider() {
        // applyInsets runs before build(), so whatever it sets is part of the snapshot.
        applyInsets();
        WindowInsets built = builder.build();
        InsetsAnimationState state = InsetsAnimationState.fromInsets(built, null);
        WindowInsetsCompatInfo info = state.impl;
        info.setMappedInsets(insets);
        // The display cutout is cleared on the result, even when the copied insets had one.
        info.setDisplayCutout(null);
        info.setPrimaryRects(primaryRects);
        info.setSecondaryRects(secondaryRects);
        return state;
    }

    @Override
    public void onStartInsets(EdgeInsets insets) {
        builder.setMandatorySystemGestureInsets(insets.toInsets());
    }

    @Override
    public void onMainInsets(EdgeInsets insets) {
        builder.setStableInsets(insets.toInsets());
    }

    @Override
    public void onTopInsets(EdgeInsets insets) {
        builder.setSystemGestureInsets(insets.toInsets());
    }

    @Override
    public void onSystemInsets(EdgeInsets insets) {
        builder.setSystemWindowInsets(insets.toInsets());
    }

    @Override
    public void onEndInsets(EdgeInsets insets) {
        builder.setTappableElementInsets(insets.toInsets());
    }
}
