/*
 * Click listener that toggles a timer id in the activity's expandedTimerIds set and then rebuilds
 * the screen. Mode 0 first forwards the click to onViewClick and rebuilds with buildDashboard; any
 * other mode rebuilds with buildLayout.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

import java.util.HashSet;

public final class SelectionToggleListener implements View.OnClickListener {
    public final byte mode;
    public final MainActivity activity;
    /**
     * When true the click removes the id from the set; when false it adds it.
     */
    public final boolean add;
    public final long id;

    public SelectionToggleListener(MainActivity activity, boolean add, long id, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.add = add;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        long j = this.id;
        boolean z = this.add;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                Uri access = MainActivity.CONTROLLER_URI;
                mainActivity.onViewClick(view);
                HashSet hashSet = mainActivity.expandedTimerIds;
                // Boxed to Long so it matches the set's Long entries; adding an id already present
                // leaves the set unchanged.
                Long valueOf = j;
                if (z) {
                    hashSet.remove(valueOf);
                } else {
                    hashSet.add(valueOf);
                }
                mainActivity.buildDashboard();
                return;
            default:
                Uri access1 = MainActivity.CONTROLLER_URI;
                HashSet hashSet2 = mainActivity.expandedTimerIds;
                Long valueOf2 = j;
                if (z) {
                    hashSet2.remove(valueOf2);
                } else {
                    hashSet2.add(valueOf2);
                }
                mainActivity.buildLayout();
                return;
        }
    }
}
