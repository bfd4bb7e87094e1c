// Stand-in for AppCompat's theme check on its widgets: only the members this project calls.
package unnamed;

import android.content.Context;
import android.view.View;

public final class TintHelper {
    /** AppCompat only logs when a widget's theme is not an AppCompat one; no check is made here. */
    public static void apply(View view, Context context) {
    }
}
