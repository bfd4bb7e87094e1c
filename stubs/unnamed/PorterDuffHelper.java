// Stand-in for AppCompat's tint mode parsing: only the members this project calls.
package unnamed;

import android.graphics.PorterDuff;

public final class PorterDuffHelper {
    private PorterDuffHelper() {
    }

    /** The attribute's enum value as a mode; any other value gives the default. */
    public static PorterDuff.Mode toTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return defaultMode;
        }
    }
}
