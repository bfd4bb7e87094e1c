// Stand-in for AppCompat's ListPopupWindow: only the members this project calls.
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public class PopupController {
    public ListPopup listPopup;
    public PopupWindow popupWindow;
    public View anchorView;
    public int maxItems = Integer.MAX_VALUE;

    /** Shows the popup below its anchor. */
    public void show() {
        // Unlike AppCompat's, it builds no list first.
        if (popupWindow != null && anchorView != null && !popupWindow.isShowing()) popupWindow.showAsDropDown(anchorView);
    }
}
