/*
 * Lets a view consume system window insets: the rectangle is wrapped as WindowInsets, passed to
 * computeSystemWindowInsets and overwritten with the remaining insets, while outLocalInsets
 * receives the view's own share.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsCompat {
    public static void computeInsets(View view, Rect inOutInsets, Rect outLocalInsets) {
        Insets systemWindowInsets = view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inOutInsets)).build(), outLocalInsets).getSystemWindowInsets();
        inOutInsets.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }
}
