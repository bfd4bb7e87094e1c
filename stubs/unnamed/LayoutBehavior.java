// Stand-in for CoordinatorLayout.Behavior: only the members this project calls.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class LayoutBehavior {
    public LayoutBehavior() {
    }

    public LayoutBehavior(Context context, AttributeSet attrs) {
    }

    /** Called once the behavior is set on a child's layout params. */
    public void onAttachedToLayoutParams(CoordinatorParams params) {
    }
}
