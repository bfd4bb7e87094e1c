/*
 * Passes the flag straight to the window; with false, keeping content clear of the bars becomes
 * the layout's own job.
 */
package unnamed;

import android.view.Window;

/**
 * Lets the content draw behind the system bars, or keeps it inside them.
 */
public final class WindowStyler {
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }
}
