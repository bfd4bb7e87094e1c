/*
 * Converts dp to pixels with the activity's display density, rounding, so 10 at density 2.75 gives
 * 28.
 */
package unnamed;

import com.fennolin.app.MainActivity;

public abstract class DensityUtils {
    public static int toPixels(MainActivity mainActivity, int i) {
        return Math.round(mainActivity.getResources().getDisplayMetrics().density * ((float) i));
    }
}
