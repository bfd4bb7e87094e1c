/*
 * Handles confirmation of the hidden-logs deletion: removes every row flagged hidden, then updates
 * the widget, shows a toast and refreshes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.fennolin.app.MainActivity;

/**
 * Deletes every hidden log for good; the privacy PIN stays.
 */
public final class DeleteHiddenLogsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int count;

    public DeleteHiddenLogsListener(MainActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int deleted = activity.database.getWritableDatabase().delete("events", "hidden=?", new String[]{"1"});
        WidgetUpdater.update(activity);
        // The toast uses the count returned by delete, not the count field, so it reports what was
        // really removed; 1 gives the singular text and 0 reads "0 hidden logs deleted".
        activity.showToast(deleted == 1 ? "1 hidden log deleted" : deleted + " hidden logs deleted");
        activity.requestRefresh();
    }
}
