// Stand-in for AndroidX WindowInsetsCompat.Impl20: only the members this project calls.
package unnamed;

import android.view.WindowInsets;

/** Insets backed by the platform WindowInsets. */
public class WindowInsetsBase extends WindowInsetsCompatInfo {
    public final WindowInsets platformInsets;
    public DisplayCutoutCompat displayCutoutCompat;
    public EdgeInsets stableInsets;

    public WindowInsetsBase(InsetsAnimationState owner, WindowInsets platformInsets) {
        super(owner);
        this.platformInsets = platformInsets;
    }

    @Override public void setDisplayCutout(DisplayCutoutCompat cutout) {
        this.displayCutoutCompat = cutout;
    }

    public static boolean isStableEqual(EdgeInsets a, EdgeInsets b) {
        return java.util.Objects.equals(a, b);
    }
}
