// Stand-in for AppCompat's DropDownListView with its ListPopupWindow (R8-merged): only the members this project calls.
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.PopupWindow;

/** A drop-down list and the popup window that shows it. */
public class ListPopup extends ListView {
    public PopupWindow popupWindow;
    public ListView dropDownList;
    public boolean listSelectionHidden;

    public ListPopup(Context context) {
        super(context);
        dropDownList = this;
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    public void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }
}
