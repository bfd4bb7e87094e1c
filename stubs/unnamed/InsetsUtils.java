// Stand-in for AndroidX WindowInsetsCompat's type mapping (API 30+): only the members this project calls.
package unnamed;

import android.os.Build;
import android.view.WindowInsets;

public final class InsetsUtils {
    private InsetsUtils() {
    }

    /** The platform WindowInsets.Type mask of a compat type mask. */
    public static int toInsetsType(int typeMask) {
        int result = 0;
        for (int bit = 1; bit <= 512; bit <<= 1) {
            if ((typeMask & bit) == 0) continue;
            switch (bit) {
                case 1: result |= WindowInsets.Type.statusBars(); break;
                case 2: result |= WindowInsets.Type.navigationBars(); break;
                case 4: result |= WindowInsets.Type.captionBar(); break;
                case 8: result |= WindowInsets.Type.ime(); break;
                case 16: result |= WindowInsets.Type.systemGestures(); break;
                case 32: result |= WindowInsets.Type.mandatorySystemGestures(); break;
                case 64: result |= WindowInsets.Type.tappableElement(); break;
                case 128: result |= WindowInsets.Type.displayCutout(); break;
                case 512: if (Build.VERSION.SDK_INT >= 34) result |= WindowInsets.Type.systemOverlays(); break;
                default: break;
            }
        }
        return result;
    }
}
