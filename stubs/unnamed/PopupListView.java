// Stand-in for the popup window's drop-down list view: only the members this project calls.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class PopupListView extends ListView {
    public PopupListView(Context context) {
        super(context);
    }
}
