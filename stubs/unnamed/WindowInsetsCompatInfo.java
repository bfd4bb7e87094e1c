// Stand-in for AndroidX WindowInsetsCompat.Impl (the empty base): only the members this project calls.
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.Collections;
import java.util.List;

/** Answers for insets that have no platform insets behind them: everything is empty. */
public class WindowInsetsCompatInfo {
    public final InsetsAnimationState owner;

    public WindowInsetsCompatInfo(InsetsAnimationState owner) {
        this.owner = owner;
    }

    public EdgeInsets getInsets(int typeMask) {
        return EdgeInsets.EMPTY;
    }

    public EdgeInsets getInsetsIgnoringVisibility(int typeMask) {
        // Returns EMPTY for any mask in this stub, while AndroidX's base Impl throws
        // IllegalArgumentException when the mask includes the IME type.
        return EdgeInsets.EMPTY;
    }

    public List<Rect> rectsFor(int type) {
        return Collections.emptyList();
    }

    public List<Rect> alternateRectsFor(int type) {
        return Collections.emptyList();
    }

    public EdgeInsets getStableInsets() {
        return EdgeInsets.EMPTY;
    }

    public void setStableInsets(EdgeInsets stableInsets) {
    }

    public boolean isConsumed() {
        return false;
    }

    public InsetsAnimationState consumeStableInsets() {
        return owner;
    }

    public InsetsAnimationState consumeSystemWindowInsets() {
        return owner;
    }

    public InsetsAnimationState consumeCutout() {
        return owner;
    }

    public DisplayCutoutCompat getDisplayCutoutCompat() {
        return null;
    }

    public void applyToView(View view) {
    }

    public void refresh() {
    }

    public void setRootInsets(InsetsAnimationState rootInsets) {
    }

    public void copyRootViewBounds(View rootView) {
    }

    public void attachRootView(View rootView) {
    }

    public void applyRootState() {
    }

    public void setMappedInsets(EdgeInsets[] insets) {
    }

    public void setDisplayCutout(DisplayCutoutCompat cutout) {
    }

    public void setPrimaryRects(Rect[][] rects) {
    }

    public void setSecondaryRects(Rect[][] rects) {
    }
}
