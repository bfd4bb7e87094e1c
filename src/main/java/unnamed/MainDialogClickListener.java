/*
 * Handles dialog button and list-item clicks for MainActivity, with the byte action selecting the
 * behaviour and i giving the chosen button or item index. Most cases write one preference from i
 * and then refresh the UI by dismissing, showing settings or recreating the activity. Others open
 * system settings or build follow-up dialogs. Cases 16 and 24 create new listeners of this class
 * (actions 25 and 27) for their confirm buttons, so those actions run only as the second step of a
 * confirmation. Backup work runs on separate named threads.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final byte action;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity, byte b) {
        this.action = b;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only case 10 reads this value. It stays -1 when the appearance index is neither 1 nor 2.
        int i3 = -1;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                Uri uri = MainActivity.CONTROLLER_URI;
                // Marks the notice as acknowledged. Nothing else is refreshed.
                mainActivity.prefs.prefs.edit().putBoolean("understood", true).apply();
                return;
            case 1:
                Uri uri2 = MainActivity.CONTROLLER_URI;
                mainActivity.onViewClick(mainActivity.rootFrame);
                // The list index is mapped through AodEnums.ordinals(3). A mapped value of 0 is
                // promoted to 1, so it behaves as MINIMAL.
                int optionValue = AodEnums.ordinals(3)[i];
                if (optionValue == 0) {
                    optionValue = 1;
                }
                // Writes go to the separate "live_timer" preferences file, not to
                // mainActivity.prefs.
                SharedPreferences.Editor edit = mainActivity.getSharedPreferences("live_timer", Context.MODE_PRIVATE).edit();
                String str;
                // Example: a mapped value of 2 stores "NAME" with private false, and 1 stores
                // "MINIMAL" with private true.
                if (optionValue != 1) {
                    if (optionValue != 2) {
                        if (optionValue == 3) {
                            str = "DETAILS";
                        } else {
                            throw null;
                        }
                    } else {
                        str = "NAME";
                    }
                } else {
                    str = "MINIMAL";
                }
                edit.putString("display_mode", str).putBoolean("private", optionValue == 1).apply();
                // Minimal mode cancels notifications already showing on the timer channels.
                if (optionValue == 1) {
                    NotificationManager notificationManager = (NotificationManager) mainActivity.getSystemService(NotificationManager.class);
                    // Only notifications on the two named channels are cancelled, each by its own
                    // id. Others are left showing.
                    for (StatusBarNotification statusBarNotification : notificationManager.getActiveNotifications()) {
                        String channelId = statusBarNotification.getNotification().getChannelId();
                        if ("smart_reminders_v1".equals(channelId) || "personal_timer".equals(channelId)) {
                            notificationManager.cancel(statusBarNotification.getId());
                        }
                    }
                }
                // The helper is closed in the finally block even if the sync throws, which also
                // skips the widget update and dismiss.
                DatabaseHelper databaseHelper = new DatabaseHelper(mainActivity, 0);
                try {
                    LiveTimerNotifications.syncNotifications(mainActivity, databaseHelper, true);
                } finally {
                    databaseHelper.close();
                }
                // Widgets are refreshed after the preferences and notifications change. The dialog
                // is dismissed last.
                WidgetUpdater.update(mainActivity);
                dialogInterface.dismiss();
                return;
            case 2:
                Uri uri3 = MainActivity.CONTROLLER_URI;
                // Opens the system notification settings screen for this app's package.
                mainActivity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName()));
                return;
            case 3:
            // Actions 3 and 5 behave identically.
            case 5:
                Uri uri4 = MainActivity.CONTROLLER_URI;
                mainActivity.showPrimaryLogPicker();
                return;
            case 4:
                Uri uri5 = MainActivity.CONTROLLER_URI;
                // The fasting flag is set before leaving for the same settings screen that case 2
                // opens. That flag is the only difference between the two cases.
                mainActivity.fasting = true;
                mainActivity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName()));
                return;
            case 6:
                Uri uri6 = MainActivity.CONTROLLER_URI;
                // The raw index is stored, while the sheet gets the style that Strings.hapticStyle
                // derives from it. Index 0 plays no preview. Higher indices preview on rootFrame,
                // or on the window's decor view when rootFrame is null.
                mainActivity.prefs.prefs.edit().putInt("haptic_style", i).apply();
                HapticSheet sheet = mainActivity.getSheet();
                int hapticStyle = Strings.hapticStyle(i);
                sheet.style = hapticStyle;
                if (i > 0) {
                    mainActivity.getSheet().perform(mainActivity.rootFrame == null ? mainActivity.getWindow().getDecorView() : mainActivity.rootFrame, 5);
                    return;
                }
                return;
            case 7:
                Uri uri7 = MainActivity.CONTROLLER_URI;
                // Case 7 dismisses before showing settings. Cases 8 and 9 only show settings.
                dialogInterface.dismiss();
                mainActivity.showSettings();
                return;
            case 8:
                Uri uri8 = MainActivity.CONTROLLER_URI;
                mainActivity.showSettings();
                return;
            case 9:
                Uri uri9 = MainActivity.CONTROLLER_URI;
                mainActivity.showSettings();
                return;
            case 10:
                Uri uri10 = MainActivity.CONTROLLER_URI;
                mainActivity.onViewClick(mainActivity.rootFrame);
                mainActivity.prefs.prefs.edit().putInt("appearance", i).apply();
                // Maps the appearance choice to a night mode value (-1 follows the system).
                if (i == 1) {
                    i3 = 2;
                } else if (i == 2) {
                    i3 = 1;
                }
                ActionModeHost actionModeHost = (ActionModeHost) mainActivity.getDelegate();
                // Nothing happens if the mode is unchanged. If the delegate has not started, the
                // new value is only stored and applyDayNight is not called.
                if (actionModeHost.localNightMode != i3) {
                    actionModeHost.localNightMode = i3;
                    if (actionModeHost.started) {
                        actionModeHost.applyDayNight(true, true);
                    }
                }
                dialogInterface.dismiss();
                return;
            case 11:
                Uri uri11 = MainActivity.CONTROLLER_URI;
                mainActivity.onViewClick(mainActivity.rootFrame);
                mainActivity.prefs.prefs.edit().putInt("accent", i).apply();
                dialogInterface.dismiss();
                // The accent index is written before the activity is recreated.
                mainActivity.recreate();
                return;
            case 12:
                Uri uri12 = MainActivity.CONTROLLER_URI;
                // Stores the raw list index as the cover mode, then reopens settings.
                mainActivity.prefs.prefs.edit().putInt("aod_cover_mode", i).apply();
                dialogInterface.dismiss();
                mainActivity.showSettings();
                return;
            case 13:
                Uri uri13 = MainActivity.CONTROLLER_URI;
                SharedPreferences.Editor edit2 = mainActivity.prefs.prefs.edit();
                // Index 1 hides the status bar and any other index shows it.
                edit2.putBoolean("hide_status_bar", i == 1).apply();
                dialogInterface.dismiss();
                mainActivity.applyStatusBarVisibility();
                View view = mainActivity.rootFrame;
                WeakHashMap weakHashMap = DrawableStyleHelper.tagMap;
                // The inset request follows applyStatusBarVisibility, so insets are recomputed for
                // the new visibility.
                view.requestApplyInsets();
                mainActivity.showSettings();
                return;
            case 14:
                Uri uri14 = MainActivity.CONTROLLER_URI;
                EditText createInputField = mainActivity.createInputField(524289, "Recovery key");
                AlertDialogBuilder restoreBuilder = new AlertDialogBuilder(mainActivity);
                DialogParams restoreParams = (DialogParams) restoreBuilder.target;
                restoreParams.title = "Restore encrypted backup";
                restoreParams.message = "Restoring replaces current timers and ordinary log history on this device. Photos, health readings, and Trusted Circle connections are not restored.";
                restoreParams.view = createInputField;
                restoreBuilder.setNegativeButton("Cancel", null);
                // This dialog only collects the key. The restore itself starts from
                // ChoiceClickListener action 12, which receives the input field.
                restoreBuilder.setPositiveButton("Review restore", new ChoiceClickListener(mainActivity, createInputField, (byte) 12));
                restoreBuilder.show();
                return;
            case 15:
                Uri uri15 = MainActivity.CONTROLLER_URI;
                mainActivity.appCoordinator.getClass();
                // The key is "LD1." followed by the base32Encode text of 16 random bytes, a dot,
                // and the base32Encode text of 32 random bytes. Each part comes from its own
                // SecureRandom instance.
                byte[] bArr = new byte[16];
                new SecureRandom().nextBytes(bArr);
                String base32Encode = CameraManagerBase.base32Encode(bArr);
                byte[] bArr2 = new byte[32];
                new SecureRandom().nextBytes(bArr2);
                String str3 = "LD1." + base32Encode + "." + CameraManagerBase.base32Encode(bArr2);
                TextView createInputField2 = mainActivity.createInputField(1, "Recovery key");
                createInputField2.setText(str3);
                createInputField2.setSelectAllOnFocus(true);
                // With a null key listener the text can be selected and copied but not edited, and
                // focusing the field selects all of it.
                createInputField2.setKeyListener(null);
                AlertDialogBuilder keyBuilder = new AlertDialogBuilder(mainActivity);
                DialogParams keyParams = (DialogParams) keyBuilder.target;
                keyParams.title = "Save this recovery key";
                keyParams.message = "Copy or store this key somewhere safe. Losing it can make the backup unrecoverable.";
                keyParams.view = createInputField2;
                keyBuilder.setNegativeButton("Cancel", null);
                keyBuilder.setNeutralButton("Copy", new ClipboardRecoveryListener(mainActivity, str3, (byte) 0));
                keyBuilder.setPositiveButton("I saved it", new ClipboardRecoveryListener(mainActivity, str3, (byte) 1));
                keyBuilder.show();
                return;
            case 16:
                Uri uri16 = MainActivity.CONTROLLER_URI;
                AlertDialogBuilder deleteBuilder = new AlertDialogBuilder(mainActivity);
                DialogParams deleteParams = (DialogParams) deleteBuilder.target;
                deleteParams.title = "Delete cloud backup?";
                deleteParams.message = "This permanently deletes the encrypted backup. Local FennoLin records are not changed.";
                deleteBuilder.setNegativeButton("Cancel", null);
                // Confirming delete re-enters this class as action 25, which starts the deletion
                // thread.
                deleteBuilder.setPositiveButton("Delete", new MainDialogClickListener(mainActivity, (byte) 25));
                deleteBuilder.show();
                return;
            case 17:
                Uri uri17 = MainActivity.CONTROLLER_URI;
                mainActivity.showToast("Backing up securely…");
                // The toast appears first, then the backup runs on its own named thread instead of
                // in this click callback.
                new Thread(new PhotoImportErrorTask(mainActivity, (byte) 11), "FennoLinBackup").start();
                return;
            case 18:
                Uri uri18 = MainActivity.CONTROLLER_URI;
                mainActivity.updateBluetoothStatus();
                return;
            case 19:
                Uri uri19 = MainActivity.CONTROLLER_URI;
                // Request code 17 identifies this permission result when it returns to the
                // activity.
                mainActivity.requestPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"}, 17);
                return;
            case 20:
                Uri uri20 = MainActivity.CONTROLLER_URI;
                mainActivity.onViewClick(mainActivity.rootFrame);
                SharedPreferences.Editor edit3 = mainActivity.prefs.prefs.edit();
                // OLED black is on only for index 1, and the activity is recreated to use it.
                edit3.putBoolean("oled_black", i == 1).apply();
                dialogInterface.dismiss();
                mainActivity.recreate();
                return;
            case 21:
                Uri uri21 = MainActivity.CONTROLLER_URI;
                // Card density is stored as the raw list index.
                mainActivity.prefs.prefs.edit().putInt("card_density", i).apply();
                mainActivity.onViewClick(mainActivity.rootFrame);
                dialogInterface.dismiss();
                mainActivity.showSettings();
                return;
            case 22:
                Uri uri22 = MainActivity.CONTROLLER_URI;
                HealthClient healthClient = mainActivity.healthClient;
                healthClient.getClass();
                ExtensionRegistry2 extensionRegistry2 = MessageParser.DEFAULT;
                Context context = (Context) healthClient.context;
                context.getClass();
                extensionRegistry2.getClass();
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent(ExtensionRegistry2.HEALTH_SETTINGS_ACTION);
                // Opens the settings intent only if the health data package status is 3 and an
                // activity resolves that intent. Otherwise it opens the store intent.
                if (ExtensionRegistry2.getPackageStatus(context, "com.google.android.apps.healthdata") != 3 || packageManager.resolveActivity(intent, 0) == null) {
                    intent = new Intent(ExtensionRegistry2.HEALTH_STORE_ACTION);
                }
                mainActivity.startActivity(intent);
                return;
            case 23:
                Uri uri23 = MainActivity.CONTROLLER_URI;
                mainActivity.showConnectedLogs();
                return;
            case 24:
                Uri uri24 = MainActivity.CONTROLLER_URI;
                int countHiddenLogs = mainActivity.database.hiddenCount();
                AlertDialogBuilder forgotBuilder = new AlertDialogBuilder(mainActivity);
                DialogParams forgotParams = (DialogParams) forgotBuilder.target;
                forgotParams.title = "Forgot your privacy PIN?";
                // Example: a count of 0 reads "any hidden logs", 1 reads "1 hidden log", and 5
                // reads "5 hidden logs".
                forgotParams.message = "There is no way to recover the PIN. To regain access you must permanently delete " + (countHiddenLogs == 0 ? "any hidden logs" : countHiddenLogs + (countHiddenLogs == 1 ? " hidden log" : " hidden logs")) + " and clear the PIN. This cannot be undone.";
                forgotBuilder.setNegativeButton("Keep everything", null);
                // Confirming routes to action 27, which falls to the default branch.
                forgotBuilder.setPositiveButton("Delete hidden logs & clear PIN", new MainDialogClickListener(mainActivity, (byte) 27));
                forgotBuilder.show();
                return;
            case 25:
                Uri uri25 = MainActivity.CONTROLLER_URI;
                // Deletion of the cloud backup runs on its own named thread.
                new Thread(new PhotoImportErrorTask(mainActivity, (byte) 12), "FennoLinBackupDelete").start();
                return;
            case 26:
                Uri uri26 = MainActivity.CONTROLLER_URI;
                // Unlike the default branch, this clears only the PIN. It keeps hidden logs and
                // hidden-logs mode, then opens the hidden logs screen.
                mainActivity.getDialog().clearPinState();
                mainActivity.applyEntranceAnimation(mainActivity.rootFrame);
                mainActivity.showToast("Privacy PIN removed");
                mainActivity.showHiddenLogsScreen();
                return;
            default:
                Uri uri27 = MainActivity.CONTROLLER_URI;
                // Deletes every hidden log and its stored photo file first, then releases the
                // dialog state, leaves hidden-logs mode and returns to settings.
                Iterator it = mainActivity.database.getAllPhotos().iterator();
                while (it.hasNext()) {
                    // Each entry's key id is used to look up a stored photo path, and PhotoStore
                    // deletes the file at that path.
                    PhotoStore.delete(mainActivity, mainActivity.database.findPhotoPath(((CredentialHolder) it.next()).key.id));
                }
                mainActivity.getDialog().clearPinState();
                mainActivity.hiddenLogsMode = false;
                mainActivity.applyEntranceAnimation(mainActivity.rootFrame);
                mainActivity.showToast("Privacy PIN cleared");
                mainActivity.showSettings();
                return;
        }
    }
}
