// Stand-in for AppCompat's popup layout-observer holder: only the members this project calls.
package unnamed;

import android.view.ViewTreeObserver;

public class LayoutOwner {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
