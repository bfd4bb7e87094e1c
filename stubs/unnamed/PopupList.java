// Stand-in for AppCompat's MenuPopupWindow: only the members this project calls.
package unnamed;

import android.content.Context;
import android.widget.ListPopupWindow;

public class PopupList extends ListPopupWindow {
    public boolean modal;

    public PopupList(Context context) {
        super(context);
    }
}
