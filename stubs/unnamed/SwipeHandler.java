// Stand-in for Material's swipe-dismiss accessibility command: only the members this project calls.
package unnamed;

import android.view.View;

public interface SwipeHandler {
    /** Dismisses the view if it can be swiped away; true when it was. */
    boolean canSwipeDismiss(View view);
}
