/*
 * Applies a chosen app icon on click. onClick refreshes the card store and matches iconName
 * against eight known names, falling back to "classic". It saves the choice in the "app_icon"
 * preferences and switches the launcher aliases. It then animates the clicked view, dismisses the
 * first dialog, shows a confirmation toast and opens settings when the screen state is 6.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class IconChangeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean closeDialog;
    public final AppDialog[] dialogs;
    public final String iconName;
    public final String confirmMessage;

    public IconChangeClickListener(MainActivity mainActivity, boolean z, AppDialog[] dialogArr, String str, String str2) {
        this.activity = mainActivity;
        this.closeDialog = z;
        this.dialogs = dialogArr;
        this.iconName = str;
        this.confirmMessage = str2;
    }

    @Override
    public final void onClick(View view) {
        String str;
        Uri uri = MainActivity.CONTROLLER_URI;
        MainActivity mainActivity = this.activity;
        // With closeDialog set, the store is refreshed twice: once here and once below.
        if (this.closeDialog) {
            mainActivity.cardStore.refresh();
        }
        mainActivity.cardStore.refresh();
        int i2 = 0;
        // Scans the first eight names; an iconName matching none of them ends the loop with str
        // set to "classic".
        while (true) {
            String[] strArr = AppIcons.NAMES;
            if (i2 >= 8) {
                str = "classic";
                break;
            }
            String str2 = strArr[i2];
            str = this.iconName;
            if (str2.equals(str)) {
                break;
            }
            i2++;
        }
        mainActivity.getApplicationContext().getSharedPreferences("app_icon", Context.MODE_PRIVATE).edit().putString("selected", str).apply();
        PackageManager packageManager = mainActivity.getPackageManager();
        // Enable only the launcher alias of the selected icon.
        for (int i3 = 0; i3 < 8; i3++) {
            String str3 = AppIcons.NAMES[i3];
            String packageName = mainActivity.getPackageName();
            // Names without their own alias, including "classic", map to ClassicLauncher.
            ComponentName componentName = str3.equals("ember") ? new ComponentName(packageName, packageName + ".EmberLauncher") : str3.equals("sunrise") ? new ComponentName(packageName, packageName + ".SunriseLauncher") : str3.equals("onyx") ? new ComponentName(packageName, packageName + ".OnyxLauncher") : str3.equals("aura") ? new ComponentName(packageName, packageName + ".AuraLauncher") : str3.equals("tide") ? new ComponentName(packageName, packageName + ".TideLauncher") : str3.equals("midnight") ? new ComponentName(packageName, packageName + ".MidnightLauncher") : str3.equals("mono") ? new ComponentName(packageName, packageName + ".MonoLauncher") : new ComponentName(packageName, packageName + ".ClassicLauncher");
            // 1 and 2 are PackageManager's enabled and disabled states. If "tide" is chosen,
            // TideLauncher gets 1 and the aliases of the other names get 2.
            int i4 = str3.equals(str) ? 1 : 2;
            // The setting is written only when it differs, and flag 1 (DONT_KILL_APP) keeps the
            // app running.
            if (packageManager.getComponentEnabledSetting(componentName) != i4) {
                packageManager.setComponentEnabledSetting(componentName, i4, 1);
            }
        }
        mainActivity.applyEntranceAnimation(view);
        this.dialogs[0].dismiss();
        mainActivity.showToast(this.confirmMessage.concat(" is now your app icon"));
        if (mainActivity.screenState == 6) {
            mainActivity.showSettings();
        }
    }
}
