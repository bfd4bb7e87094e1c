// Stand-in for AndroidX ChangeBounds.ViewBounds: only the members this project calls.
package unnamed;

import android.view.View;

/** A view's bounds being animated: each corner pair is applied once both have moved. */
public final class ViewBounds {
    public final View view;
    public int left, top, right, bottom;
    public int topLeftCount, bottomRightCount;

    public ViewBounds(View view) {
        this.view = view;
    }
}
