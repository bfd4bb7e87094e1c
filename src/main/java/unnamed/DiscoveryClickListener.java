/*
 * Click handler for the discovery screen's buttons; the mode byte given at construction picks the
 * action.
 */
package unnamed;

import android.view.View;

import com.fennolin.app.BackupRestoreDiscoveryActivity;

/**
 * Buttons of the backup discovery screen: mode 0 searches Drive again; every other mode (close,
 * cancel) closes the screen.
 */
public final class DiscoveryClickListener implements View.OnClickListener {
    public final BackupRestoreDiscoveryActivity activity;
    public final byte mode;

    public DiscoveryClickListener(BackupRestoreDiscoveryActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.startSearch();
            // The return keeps the screen open while the new search runs; without it the search
            // would start and the screen would close at once.
            return;
        }
        activity.finish();
    }
}
