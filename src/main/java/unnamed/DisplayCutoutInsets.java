/*
 * Insets wrapper for platforms with display cutouts: it reads the cutout from the platform
 * WindowInsets, wraps it as DisplayCutoutCompat, and builds a copy with the cutout consumed.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends WindowInsetsCompatImpl {
    public DisplayCutoutInsets(InsetsAnimationState insetsAnimationState, WindowInsets windowInsets) {
        super(insetsAnimationState, windowInsets);
    }

    @Override
    public InsetsAnimationState consumeCutout() {
        // consumeDisplayCutout returns new platform insets, which fromInsets wraps; this object is
        // not changed.
        return InsetsAnimationState.fromInsets(this.platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCutoutInsets)) {
            return false;
        }
        WindowInsetsBase windowInsetsBase = (WindowInsetsBase) obj;
        // Equal only to another DisplayCutoutInsets whose platform insets, cutout compat and
        // stable insets all match; the cast reaches fields declared on WindowInsetsBase.
        return Objects.equals(this.platformInsets, windowInsetsBase.platformInsets) && Objects.equals(this.displayCutoutCompat, windowInsetsBase.displayCutoutCompat) && WindowInsetsBase.isStableEqual(this.stableInsets, windowInsetsBase.stableInsets);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutoutCompat() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public int hashCode() {
        // Hashes only platformInsets, so objects that are equal always share a hash.
        return this.platformInsets.hashCode();
    }
}
