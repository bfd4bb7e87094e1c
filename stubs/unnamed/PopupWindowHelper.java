// Stand-in for AppCompat's AppCompatSpinner.DropdownPopup: only the members this project calls.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListPopupWindow;

public class PopupWindowHelper extends ListPopupWindow {
    public final Rect visibleRect = new Rect();
    public View anchorView;

    public PopupWindowHelper(Context context) {
        super(context);
    }

    /** Lays the showing popup out again against its anchor. */
    public void updateLayout() {
        if (isShowing()) show();
    }
}
