/*
 * Click handler that switches the activity's history range to a fixed index and shows the history
 * for one item id with its title and subtitle.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class IndexSelectClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;
    public final long id;
    public final String title;
    public final String subtitle;

    public IndexSelectClickListener(MainActivity activity, int i, long j, String str, String str2) {
        this.activity = activity;
        this.index = i;
        this.id = j;
        this.title = str;
        this.subtitle = str2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Uri tenantSettingsUri = MainActivity.CONTROLLER_URI;
        MainActivity mainActivity = this.activity;
        // Clicking the range already selected does nothing: with historyRange 2, a click on index
        // 2 skips both onViewClick and showHistory.
        if (mainActivity.historyRange != this.index) {
            mainActivity.historyRange = this.index;
            mainActivity.onViewClick(view);
            mainActivity.showHistory(this.id, this.title, this.subtitle);
        }
    }
}
