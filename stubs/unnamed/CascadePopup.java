// Stand-in for AppCompat's MenuPopupWindow: only the members this project calls.
package unnamed;

import android.widget.ListPopupWindow;

public class CascadePopup extends ListPopupWindow {
    public boolean modal;

    public CascadePopup(android.content.Context context) {
        super(context);
    }
}
