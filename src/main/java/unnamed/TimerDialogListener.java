package unnamed;

import android.content.DialogInterface;

import com.fennolin.app.MainActivity;

/**
 * Timer menu confirmations: mode 0 hides the tracker from Home, AOD and widgets; mode 1 opens its
 * Connected Logs to end sharing.
 */
public final class TimerDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final long id;
    public final byte mode;

    public TimerDialogListener(MainActivity activity, long id, byte mode) {
        this.activity = activity;
        this.id = id;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 1) {
            activity.showConnectedLogs(id);
            return;
        }
        activity.prefs.prefs.edit().putBoolean("tracker_hidden_" + id, true).apply();
        WidgetUpdater.update(activity);
        activity.showToast("Hidden. Restore it in Settings \u203a Privacy \u203a Hidden Logs.");
        activity.buildDashboard();
    }
}
