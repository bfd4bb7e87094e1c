/*
 * One listener class serves two backup toggles on BackupSettingsActivity, chosen by mode. Mode 0
 * stores the wifi-only preference and then calls accountHelper.schedule() so the new setting takes
 * effect. Any other mode stores the include-photos preference and schedules nothing. Both writes
 * use SharedPreferences.apply, which commits in memory at once and writes to disk in the
 * background.
 */
package unnamed;

import android.widget.CompoundButton;

import com.fennolin.app.BackupSettingsActivity;

public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final byte mode;
    public final BackupSettingsActivity activity;

    public ToggleChangeListener(BackupSettingsActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        byte mode = this.mode;
        BackupSettingsActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = BackupSettingsActivity.NO_FLAG;
                activity.prefs.prefs.edit().putBoolean("backup_wifi_only", isChecked).apply();
                activity.accountHelper.schedule();
                break;
            default:
                int i2 = BackupSettingsActivity.NO_FLAG;
                activity.prefs.prefs.edit().putBoolean("backup_include_photos", isChecked).apply();
                break;
        }
    }
}
