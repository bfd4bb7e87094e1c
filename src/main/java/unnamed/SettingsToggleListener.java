/*
 * Applies a change picked in a settings dialog, with the mode byte choosing which setting. Each
 * mode writes the inverse of the captured enabled value to SharedPreferences, applies any side
 * effect, and then calls showSettings. Mode 0 switches live timer notifications and syncs them.
 * Mode 1 switches keeping the screen awake and sets the window flag. Any other mode switches the
 * global reminder setting and reschedules or cancels reminders.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;

import android.view.WindowManager;
import com.fennolin.app.MainActivity;

import java.util.HashSet;

public final class SettingsToggleListener implements DialogInterface.OnClickListener {

    public final byte mode;
    public final MainActivity activity;
    /**
     * The setting's value when the listener was created. Each branch stores !enabled, so a
     * listener toggles its setting only once.
     */
    public final boolean enabled;

    public SettingsToggleListener(MainActivity mainActivity, boolean enabled, byte mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte mode = this.mode;
        boolean enabled = this.enabled;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                Uri uri = MainActivity.CONTROLLER_URI;
                DatabaseHelper database = mainActivity.database;
                android.content.SharedPreferences.Editor edit = LiveTimerNotifications.getPrefs(mainActivity).edit();
                edit.putBoolean("enabled", !enabled);
                // Also records that the user chose this value explicitly, separate from the value
                // itself.
                edit.putBoolean("enabled_explicit_v2", true);
                edit.apply();
                // apply() updates the in-memory preferences at once, so the sync right after it
                // already reads the new value.
                LiveTimerNotifications.syncNotifications(mainActivity, database, true);
                mainActivity.showSettings();
                return;
            case 1:
                Uri uri2 = MainActivity.CONTROLLER_URI;
                android.content.SharedPreferences.Editor edit2 = mainActivity.prefs.prefs.edit();
                edit2.putBoolean("keep_screen_awake", !enabled);
                edit2.apply();
                // The value is read back just after being written, so the true default is not
                // expected to apply here. Flag 128 is FLAG_KEEP_SCREEN_ON, the same flag added
                // above.
                if (mainActivity.prefs.prefs.getBoolean("keep_screen_awake", true)) {
                    mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    mainActivity.getWindow().clearFlags(128);
                }
                mainActivity.showSettings();
                return;
            default:
                Uri uri3 = MainActivity.CONTROLLER_URI;
                FriendSessionStore friendSessionStore = mainActivity.alarmHelper;
                // The reminder store keeps its SharedPreferences in the secondary field, and the
                // cast assumes that.
                SharedPreferences sharedPreferences = ((android.content.SharedPreferences) friendSessionStore.secondary);
                android.content.SharedPreferences.Editor edit3 = sharedPreferences.edit();
                edit3.putBoolean("global_enabled", !enabled);
                edit3.apply();
                // Here !enabled means the setting was just turned on, so every reminder is
                // rescheduled. Otherwise each id from getEnabledItems is cancelled one at a time.
                if (!enabled) {
                    friendSessionStore.rescheduleAll();
                } else {
                    for (Long l : (HashSet<Long>) friendSessionStore.getEnabledItems()) {
                        friendSessionStore.cancelReminder(l);
                    }
                }
                mainActivity.applyEntranceAnimation(mainActivity.rootFrame);
                mainActivity.showSettings();
                return;
        }
    }
}
