// Stand-in for AppCompat's StandardMenuPopup: only the members this project calls.
package unnamed;

import android.view.View;

public class ListPopupHelper {
    public final PopupList popupList;
    public View anchorView;

    public ListPopupHelper(PopupList popupList) {
        this.popupList = popupList;
    }

    public boolean isShowing() {
        return popupList.isShowing();
    }

    public void dismiss() {
        popupList.dismiss();
    }
}
