/*
 * A dialog click handler that saves the chosen option to preferences and returns to settings.
 * settingKind 0 writes the choice under "aod_layout", and any other value writes it under
 * "aod_density". The clicked index picks from options directly, so it must fall within that array.
 * After saving, the dialog is dismissed and the settings screen is rebuilt so it shows the new
 * value.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import com.fennolin.app.MainActivity;

public final class PreferenceChoiceListener implements DialogInterface.OnClickListener {
    public final byte settingKind;
    public final MainActivity activity;
    public final String[] options;

    public PreferenceChoiceListener(MainActivity mainActivity, String[] choices, byte b) {
        this.settingKind = b;
        this.activity = mainActivity;
        this.options = choices;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String[] choices = this.options;
        MainActivity mainActivity = this.activity;
        switch (this.settingKind) {
            case 0:
                Uri uri = MainActivity.CONTROLLER_URI;
                // apply() writes asynchronously, but the in-memory preferences already hold the
                // new value when showSettings runs.
                mainActivity.prefs.prefs.edit().putString("aod_layout", choices[i]).apply();
                dialogInterface.dismiss();
                mainActivity.showSettings();
                break;
            default:
                Uri uri2 = MainActivity.CONTROLLER_URI;
                mainActivity.prefs.prefs.edit().putString("aod_density", choices[i]).apply();
                dialogInterface.dismiss();
                mainActivity.showSettings();
                break;
        }
    }
}
