/*
 * Routes a click on a dialog item to one action chosen by kind, so one listener class serves many
 * dialogs. Whoever creates it packs the target object into primary and the per-dialog data (value
 * arrays, id lists, records, views or callbacks) into secondary. onClick casts both to the types
 * that kind expects. The clicked index usually picks an element of that data, which is then
 * written to a settings store, database or callback, after which the dialog is usually dismissed
 * and the screen redrawn. Passing objects of the wrong type for a kind fails with a
 * ClassCastException only when an item is clicked.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.fennolin.app.AodCustomizeActivity;
import com.fennolin.app.BackupRestoreDiscoveryActivity;
import com.fennolin.app.BackupSettingsActivity;
import com.fennolin.app.HeartRateHistoryActivity;
import com.fennolin.app.MainActivity;
import com.fennolin.app.NfcDispatchActivity;
import com.fennolin.app.PhotoStore;
import com.fennolin.app.WidgetConfigActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

/**
 * All three fields are final, so one instance can handle repeated clicks on the same dialog
 * without changing state.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 16 have their own cases, and every other value,
     * including negatives, reaches the default branch, which expects a WidgetConfigActivity and an
     * ArrayList of Long ids.
     */
    public final byte kind;
    public final Object primary;
    public final Object secondary;

    public ChoiceClickListener(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // Only kind 6 reads this. It starts true and is cleared when the clicked index is anything
        // other than 1.
        boolean shared = true;
        Object tmp = primary;
        switch (kind) {
            case 0:
                AodCustomizeActivity activity = (AodCustomizeActivity) tmp;
                int[] values = (int[]) secondary;
                int maskOff = AodCustomizeActivity.NO_FLAG;
                SecureSettingsStore secureSettingsStore = activity.settings;
                // The index is the position of the clicked item, so the value array must line up
                // with the dialog's item list; an index past its end throws
                // ArrayIndexOutOfBoundsException.
                int mode = values[index];
                secureSettingsStore.saveAodConfig(AodConfig.fromMode(mode));
                dialog.dismiss();
                // The config is saved before the dialog is dismissed, so rebuildUi runs after the
                // new mode is already in the store.
                activity.rebuildUi();
                return;
            case 1:
                SelectionCallback androidFunction = (SelectionCallback) tmp;
                int[] values2 = (int[]) secondary;
                int maskOff2 = AodCustomizeActivity.NO_FLAG;
                int color = values2[index];
                // The callback's own kind decides which colour slot gets the value, and every
                // other slot gets 0. Kinds 1 to 3 fill the third to fifth arguments of
                // updateTopArea, kinds 4 to 7 fill the updateLogArea arguments in order, 8 fills
                // the first top-area argument and any other value the second. For example, kind 5
                // with colour c calls updateLogArea(0, c, 0, 0).
                switch (androidFunction.kind) {
                    case 1:
                        androidFunction.activity.updateTopArea(0, 0, color, 0, 0);
                        break;
                    case 2:
                        androidFunction.activity.updateTopArea(0, 0, 0, color, 0);
                        break;
                    case 3:
                        androidFunction.activity.updateTopArea(0, 0, 0, 0, color);
                        break;
                    case 4:
                        androidFunction.activity.updateLogArea(color, 0, 0, 0);
                        break;
                    case 5:
                        androidFunction.activity.updateLogArea(0, color, 0, 0);
                        break;
                    case 6:
                        androidFunction.activity.updateLogArea(0, 0, color, 0);
                        break;
                    case 7:
                        androidFunction.activity.updateLogArea(0, 0, 0, color);
                        break;
                    case 8:
                        androidFunction.activity.updateTopArea(color, 0, 0, 0, 0);
                        break;
                    default:
                        androidFunction.activity.updateTopArea(0, color, 0, 0, 0);
                        break;
                }
                dialog.dismiss();
                return;
            case 2:
                BackupRestoreDiscoveryActivity activity2 = (BackupRestoreDiscoveryActivity) tmp;
                GoogleSignInAccount result = (GoogleSignInAccount) secondary;
                int maskOff3 = BackupRestoreDiscoveryActivity.NO_FLAG;
                // The flag and status are set and rendered on the calling thread before the
                // download starts, so the screen shows progress while BackupTask runs on its own
                // thread. This branch does not dismiss the dialog.
                activity2.searching = true;
                activity2.statusMessage = "Downloading and verifying backup…";
                activity2.renderContent();
                new Thread(new BackupTask(activity2, result, (byte) 1)).start();
                return;
            case 3:
                BackupSettingsActivity compoundButtonAndroidFunction = (BackupSettingsActivity) tmp;
                String[] intervals = (String[]) secondary;
                int maskOff4 = BackupSettingsActivity.NO_FLAG;
                SecureSettingsStore secureSettingsStore2 = compoundButtonAndroidFunction.prefs;
                String str = intervals[index];
                // apply() updates the in-memory preferences at once, so schedule() called next
                // already sees the new frequency even though the disk write is asynchronous.
                secureSettingsStore2.prefs.edit().putString("backup_frequency", str).apply();
                compoundButtonAndroidFunction.accountHelper.schedule();
                dialog.dismiss();
                compoundButtonAndroidFunction.renderContent();
                return;
            case 4:
                MainActivity context2 = (MainActivity) tmp;
                HeartRateStyle style = (HeartRateStyle) secondary;
                Uri uri = MainActivity.CONTROLLER_URI;
                // Here the index picks a menu action, not a value. Indexes 0 to 3 open nested
                // choice dialogs that preselect the style's current setting and reply through
                // IndexedRecordFactory tags 0 to 3. Index 4 flips liveTag, 5 flips heart_3d, and
                // any other index opens the history screen.
                switch (index) {
                    case 0:
                        context2.showChoiceDialog("Size", new CharSequence[]{"Small", "Medium", "Large", "Extra large"}, style.sizeMode.ordinal(), new IndexedRecordFactory(style, (byte) 0));
                        break;
                    case 1:
                        context2.showChoiceDialog("Position", new CharSequence[]{"Top", "Middle (above logs)", "Bottom (below logs)", "Hidden"}, style.position.ordinal(), new IndexedRecordFactory(style, (byte) 1));
                        break;
                    case 2:
                        context2.showChoiceDialog("Heart icon", HeartRateStyle.ICONS, style.icon, new IndexedRecordFactory(style, (byte) 2));
                        break;
                    case 3:
                        context2.showChoiceDialog("Colour", HeartRateStyle.COLOR_NAMES, style.color, new IndexedRecordFactory(style, (byte) 3));
                        break;
                    case 4:
                        // A new HeartRateStyle is built with only liveTag inverted; the other four
                        // values are copied from the current style.
                        context2.saveStyle(new HeartRateStyle(style.sizeMode, style.position, style.icon, style.color, !style.liveTag));
                        break;
                    case 5:
                        String[] icons = HeartRateStyle.ICONS;
                        // heart_3d is kept in its own preferences file and defaults to true, so
                        // the first toggle stores false. saveStyle is then called with the
                        // unchanged style object.
                        boolean heart3d = !context2.getSharedPreferences("hr_style", Context.MODE_PRIVATE).getBoolean("heart_3d", true);
                        context2.getSharedPreferences("hr_style", Context.MODE_PRIVATE).edit().putBoolean("heart_3d", heart3d).apply();
                        context2.saveStyle(style);
                        break;
                    default:
                        context2.startActivity(new Intent(context2, HeartRateHistoryActivity.class));
                        break;
                }
                return;
            case 5:
                MainActivity baseMainActivity = (MainActivity) tmp;
                int[] styles = (int[]) secondary;
                Uri uri2 = MainActivity.CONTROLLER_URI;
                // The chosen integer is written through the store's underlying SharedPreferences
                // before showSettings redraws the screen.
                baseMainActivity.prefs.prefs.edit().putInt("motion_style", styles[index]).apply();
                dialog.dismiss();
                baseMainActivity.showSettings();
                return;
            case 6:
                boolean[] enabled = (boolean[]) tmp;
                TextView view = (TextView) secondary;
                Uri uri3 = MainActivity.CONTROLLER_URI;
                // Index 1 means shared and any other index means private; for example, index 0
                // stores false and shows PRIVATE. The result goes into enabled[0], a one-element
                // array the caller keeps, so the choice can be read after the dialog closes.
                if (index != 1) {
                    shared = false;
                }
                enabled[0] = shared;
                view.setText(shared ? "CONNECTED LOGS (SHARED)" : "PRIVATE");
                dialog.dismiss();
                return;
            case 7:
                MainActivity mainActivity = (MainActivity) tmp;
                DayTotals dateTotal = (DayTotals) secondary;
                Uri uri4 = MainActivity.CONTROLLER_URI;
                // The log is deleted using the day total's key, and activeTimer is cleared. The
                // clicked index is not used.
                mainActivity.database.deleteLog((String) dateTotal.key);
                mainActivity.activeTimer = null;
                return;
            case 8:
                IntConsumer intConsumer = (IntConsumer) tmp;
                int[] values3 = (int[]) secondary;
                Uri uri5 = MainActivity.CONTROLLER_URI;
                // Passes the value at the clicked position to the supplied consumer, which decides
                // what to do with it.
                intConsumer.accept(values3[index]);
                dialog.dismiss();
                return;
            case 9:
                MainActivity activity3 = (MainActivity) tmp;
                ArrayList<Long> ids = (ArrayList) secondary;
                Uri uri6 = MainActivity.CONTROLLER_URI;
                // ids runs parallel to the dialog's items. An id of 0, a negative id, or an id
                // that findItem cannot resolve clears the primary item; only a positive id that
                // exists is stored.
                long id = ((Long) ids.get(index)).longValue();
                DatabaseHelper databaseHelper = activity3.database;
                if (id == 0) {
                    LiveTimerNotifications.clearPrimaryItem(activity3, databaseHelper);
                } else if (id <= 0 || databaseHelper.findItem(id) == null) {
                    LiveTimerNotifications.clearPrimaryItem(activity3, databaseHelper);
                } else {
                    // The three values go through one editor, so they are applied together before
                    // the item is marked tracked and notifications and widgets are synced.
                    activity3.getSharedPreferences("live_timer", Context.MODE_PRIVATE).edit()
                            .putLong("primary_item_id", id)
                            .putBoolean("enabled", true)
                            .putBoolean("enabled_explicit_v2", true)
                            .apply();
                    LiveTimerNotifications.setItemTracked(activity3, id, true);
                    LiveTimerNotifications.syncNotifications(activity3, databaseHelper, true);
                    WidgetUpdater.update(activity3);
                }
                // These three calls run on every path, whether an item was set or cleared.
                activity3.onViewClick(activity3.rootFrame);
                dialog.dismiss();
                activity3.showSettings();
                return;
            case 10:
                MainActivity flags = (MainActivity) tmp;
                DeviceEntry device = (DeviceEntry) secondary;
                Uri uri7 = MainActivity.CONTROLLER_URI;
                BluetoothDeviceManager bluetoothDeviceManager = flags.bleScanner;
                String provider = device.provider;
                String address = device.address;
                // The bridge is looked up by provider name. If none is registered, the disconnect
                // is skipped, but the stored device key and the database row are still removed.
                BluetoothBridge bluetoothBridge = (BluetoothBridge) ((HashMap) bluetoothDeviceManager.providersByKey).get(provider);
                if (bluetoothBridge != null) {
                    bluetoothBridge.disconnect(address);
                }
                ((SecureSettingsStore) bluetoothDeviceManager.keyStore).prefs.edit()
                        .remove("device-key." + SecureSettingsStore.normalizeDeviceAddress(address)).apply();
                ((DatabaseHelper) bluetoothDeviceManager.database).getWritableDatabase()
                        .delete("connected_devices", "provider=? AND address=?", new String[]{provider.trim(), address.trim()});
                flags.showConnectedDevices();
                return;
            case 11:
                MainActivity compatImageView2 = (MainActivity) tmp;
                ScheduleEntry2 entry = (ScheduleEntry2) secondary;
                Uri uri8 = MainActivity.CONTROLLER_URI;
                // exportState is set before either launcher starts, so it is already in place when
                // the result comes back. It is reset to null only if the camera path fails.
                compatImageView2.exportState = entry;
                // Index 0 takes a new camera photo. Any other index picks an existing image: on
                // API 33 and later through the system photo-picker action, and before that through
                // the document picker limited to openable items.
                if (index != 0) {
                    Intent intent = Build.VERSION.SDK_INT >= 33 ? new Intent("android.provider.action.PICK_IMAGES") : new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE");
                    intent.setType("image/*");
                    compatImageView2.connectionCard.launch(intent, null);
                    return;
                }
                try {
                    // The new file is kept in exportFile and its content URI is handed to the
                    // camera launcher. Any exception while creating the file or URI leads to the
                    // toast and clears exportState.
                    File file = compatImageView2.exportFile = PhotoStore.newCameraFile(compatImageView2);
                    compatImageView2.bluetoothPermissionLauncher.launch(PhotoStore.cameraUri(compatImageView2, file), null);
                    return;
                } catch (Exception e) {
                    compatImageView2.exportState = null;
                    compatImageView2.showToast("Camera is unavailable. Choose a photo instead.");
                    return;
                }
            case 12:
                MainActivity component = (MainActivity) tmp;
                EditText editText = (EditText) secondary;
                Uri uri9 = MainActivity.CONTROLLER_URI;
                // The text is read now and passed to a second confirmation dialog. The restore
                // only goes ahead through ClipboardRecoveryListener tag 2 if Restore is pressed;
                // Cancel has no listener.
                String trim = editText.getText().toString();
                AlertDialogBuilder builder = new AlertDialogBuilder(component);
                DialogParams params = (DialogParams) builder.target;
                params.title = "Replace local records?";
                params.message = "This cannot be undone unless your current records are backed up separately.";
                builder.setNegativeButton("Cancel", null);
                builder.setPositiveButton("Restore", new ClipboardRecoveryListener(component, trim, (byte) 2));
                builder.show();
                return;
            case 13:
                MainActivity activity4 = (MainActivity) tmp;
                IntFunction result3 = (IntFunction) secondary;
                Uri uri10 = MainActivity.CONTROLLER_URI;
                // The function turns the clicked index into a full HeartRateStyle. The dialog is
                // dismissed before the style is saved.
                dialog.dismiss();
                activity4.saveStyle((HeartRateStyle) result3.apply(index));
                return;
            case 14:
                MainActivity activity5 = (MainActivity) tmp;
                EventRecord record = (EventRecord) secondary;
                Uri uri11 = MainActivity.CONTROLLER_URI;
                // Deletes the photo file stored for the record's id, then animates the root frame
                // and shows the hidden-logs screen again.
                PhotoStore.delete(activity5, activity5.database.findPhotoPath(record.id));
                activity5.applyEntranceAnimation(activity5.rootFrame);
                activity5.showHiddenLogsScreen();
                return;
            case 15:
                MetricsIntervalListener metricsIntervalListener = (MetricsIntervalListener) tmp;
                EditText editText2 = (EditText) secondary;
                Uri uri12 = MainActivity.CONTROLLER_URI;
                try {
                    // The typed number is clamped to the range 1 to 3600; for example, 0 becomes 1
                    // and 5000 becomes 3600. Text that is not an integer, including an empty
                    // field, is ignored and nothing is passed to the listener.
                    metricsIntervalListener.accept(Math.max(1, Math.min(3600, Integer.parseInt(editText2.getText().toString()))));
                    return;
                } catch (NumberFormatException e) {
                    return;
                }
            case 16:
                NfcDispatchActivity nfcDispatchActivity = (NfcDispatchActivity) tmp;
                ActionRequest r = (ActionRequest) secondary;
                int maskOff5 = NfcDispatchActivity.DEFAULT_CODE;
                // Runs the requested automation with the second argument true; the clicked index
                // is not used.
                nfcDispatchActivity.runAutomation(r, true);
                return;
            default:
                WidgetConfigActivity widgetConfigActivity = (WidgetConfigActivity) tmp;
                ArrayList<Long> ids2 = (ArrayList) secondary;
                int maskOff6 = WidgetConfigActivity.NONE;
                // Stores the id at the clicked position and refreshes the label from it. Nothing
                // is saved in this branch.
                widgetConfigActivity.logId = ids2.get(index);
                widgetConfigActivity.pinnedLabel.setText(widgetConfigActivity.pinnedLabelText());
                dialog.dismiss();
                return;
        }
    }
}
