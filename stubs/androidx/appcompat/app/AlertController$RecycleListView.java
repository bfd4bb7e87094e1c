// Stand-in for androidx.appcompat.app.AlertController.RecycleListView: only the members this project calls.
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The alert dialog's list, inflated from its list layout. */
public class AlertController$RecycleListView extends ListView {
    /**
     * Unlike AppCompat's list, this reads no no-title or no-buttons padding attributes.
     */
    public AlertController$RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
