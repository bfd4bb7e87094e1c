// Stand-in for AppCompat's CascadingMenuPopup: only the members this project calls.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public abstract class SubMenuItem extends MenuPopupBase {
    public final ArrayList<RowBinding> rows = new ArrayList<>();
    public View anchorView;
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public boolean updating;
}
