/*
 * Lets one class act as MainActivity's refresh listener, window-insets listener and
 * activity-result callback, with the kind byte fixed at construction choosing the branch each
 * method runs. Refresh events post a runnable to the UI thread. Insets events pad or offset views
 * by system-bar insets plus dp margins. Results handle a data export, a camera capture, a gallery
 * pick, a camera vital-sign measurement, a cover image chooser and a default reload. Most result
 * branches read pending fields the activity set before the launch and reset them, so a later
 * result does not see stale state.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennolin.app.CoverStore;
import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class MainActivityCallback implements RefreshListener, OnApplyWindowInsetsListener, ResultCallback {
    /**
     * All three callback methods switch on this same value, and a value with no matching case
     * falls to that method's default branch.
     */
    public final byte kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, byte kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public void onRefresh() {
        // Kind 11 posts a PhotoImportErrorTask and every other kind a SettingsActionRunnable, both
        // through runOnUiThread, so a refresh reported off the main thread can still touch views.
        switch (this.kind) {
            case 11:
                this.activity.runOnUiThread(new PhotoImportErrorTask(this.activity, (byte) 5));
                return;
            default:
                this.activity.runOnUiThread(new SettingsActionRunnable(this.activity, (byte) 16));
                return;
        }
    }

    @Override
    public InsetsAnimationState onApplyWindowInsets(View v, InsetsAnimationState windowInsetsCompat) {
        switch (this.kind) {
            // Kind 4 pads the activity's content layout, not the view v that received the insets.
            case 4: {
                WindowInsetsCompatInfo insetsInfo = windowInsetsCompat.impl;
                EdgeInsets insets = insetsInfo.getInsets(519);
                // On screen state 13, sides use at least 14dp and the bottom at least 36dp; for
                // example, with dp(12) = 12, dp(36) = 36 and a bottom inset of 48, the bottom
                // padding is max(36, 60) = 60.
                if (this.activity.screenState == 13) {
                    EdgeInsets sideInsets = insetsInfo.getInsets(679);
                    int minSide = this.activity.dp(14);
                    View view = this.activity.contentLayout;
                    int left = Math.max(minSide, sideInsets.left);
                    int right = Math.max(minSide, sideInsets.right);
                    int minBottom = this.activity.dp(36);
                    int bottomInset = sideInsets.bottom;
                    view.setPadding(left, 0, right, Math.max(minBottom, this.activity.dp(12) + bottomInset));
                } else {
                    View view = this.activity.contentLayout;
                    int left = this.activity.dp(20);
                    // With hide_status_bar set, the top is a flat 24dp; otherwise it is 24dp plus
                    // the top inset but never under 56dp, so dp(24) = 24, dp(56) = 56 and a 40 top
                    // inset give max(64, 56) = 64.
                    int top = this.activity.prefs.prefs.getBoolean("hide_status_bar", false) ? this.activity.dp(24) : Math.max(this.activity.dp(24) + insets.top, this.activity.dp(56));
                    int right = this.activity.dp(20);
                    int bottom = this.activity.dp(148);
                    int bottomInset = insets.bottom;
                    // The bottom always adds the raw bottom inset to a fixed 148dp.
                    view.setPadding(left, top, right, bottom + bottomInset);
                }
                // The insets are returned as received, so this listener does not consume them.
                return windowInsetsCompat;
            }
            case 6: {
                // The cast requires v to sit in a FrameLayout; any other parent's layout params
                // make it throw.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                int bottomInset = windowInsetsCompat.impl.getInsets(519).bottom;
                // The view is lifted by moving its bottom margin to 16dp above the bottom inset,
                // not by padding.
                layoutParams.bottomMargin = this.activity.dp(16) + bottomInset;
                v.setLayoutParams(layoutParams);
                return windowInsetsCompat;
            }
            // Kind 9 matches the default branch except for 12dp rather than 10dp top padding; both
            // read the bottom inset from the same type mask.
            case 9: {
                int bottomInset = windowInsetsCompat.impl.getInsets(527).bottom;
                v.setPadding(this.activity.dp(24), this.activity.dp(12), this.activity.dp(24), this.activity.dp(12) + bottomInset);
                return windowInsetsCompat;
            }
            default: {
                int bottomInset = windowInsetsCompat.impl.getInsets(527).bottom;
                v.setPadding(this.activity.dp(24), this.activity.dp(10), this.activity.dp(24), this.activity.dp(12) + bottomInset);
                return windowInsetsCompat;
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                // A null Uri is ignored, with no toast.
                Uri exportUri = (Uri) obj;
                if (exportUri != null) {
                    try {
                        // If the resolver returns a null stream, the write below throws, the inner
                        // handler skips closing and rethrows, and the outer catch shows "Export
                        // failed".
                        OutputStream outputStream = this.activity.getContentResolver().openOutputStream(exportUri);
                        // This block acts like try-with-resources: on a failed write, the stream
                        // is closed, any close error is attached as suppressed, and the original
                        // error is rethrown.
                        try {
                            outputStream.write(this.activity.database.exportData().getBytes(StandardCharsets.UTF_8));
                            this.activity.showToast("Export saved");
                        } catch (Throwable error) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                            }
                            throw error;
                        }
                        // A close failure on the success path also ends in "Export failed",
                        // although "Export saved" has already been shown.
                        outputStream.close();
                    } catch (Exception e) {
                        this.activity.showToast("Export failed");
                    }
                }
                return;
            }
            case 1: {
                // Boolean.TRUE.equals treats a null result as failure.
                if (Boolean.TRUE.equals((Boolean) obj)) {
                    File file = this.activity.exportFile;
                    if (file != null) {
                        // On success, the capture file is turned into a Uri and handed on, and the
                        // pending file and state stay set here.
                        Uri capturedImageUri = PhotoStore.cameraUri(this.activity, file);
                        this.activity.handlePickedImage(capturedImageUri);
                        return;
                    }
                }
                // On failure or when no file is pending, the file is deleted and both pending
                // fields are reset.
                PhotoStore.deleteFile(this.activity.exportFile);
                this.activity.exportFile = null;
                this.activity.exportState = null;
                return;
            }
            case 2: {
                // The pending dialog, item id and heart-rate flag are read and cleared before the
                // result code is checked, so a cancelled measurement drops them too.
                LaunchResult result = (LaunchResult) obj;
                TaskHolder taskHolder = this.activity.confirmDialog;
                this.activity.confirmDialog = null;
                long itemId = this.activity.quickVitalItemId;
                boolean heartRate = this.activity.quickVitalHeart;
                this.activity.quickVitalItemId = 0;
                this.activity.isLoading = false;
                // -1 is Activity.RESULT_OK; any other code, a missing intent or a value of 0 or
                // less saves nothing.
                if (result.resultCode == -1) {
                    Intent intent = result.data;
                    if (intent != null) {
                        int intExtra = intent.getIntExtra("value", 0);
                        // When observed_at is missing, the current time is used.
                        long longExtra = intent.getLongExtra("observed_at", System.currentTimeMillis());
                        if (intExtra > 0) {
                            // A sample row is stored unless a dialog is open in its non-direct
                            // mode for a respiratory reading.
                            if (taskHolder == null || taskHolder.direct || heartRate) {
                                this.activity.database.insertSample(new HeartRateSample(0L, 1, intExtra, "bpm", longExtra, "fennolin-camera", "fennolin_camera", 5, "FennoLin camera measurement", "camera-" + longExtra, "", itemId, 0L, "", 1.0d, longExtra));
                            }
                            // A positive item id ties the reading to an existing log; otherwise it
                            // can only fill an open dialog.
                            if (itemId > 0) {
                                // If the log was removed while the camera ran, the reading is not
                                // attached and the current screen is rebuilt.
                                if (this.activity.database.findItem(itemId) == null) {
                                    this.activity.showToast("That log was removed — reading not saved");
                                    if (this.activity.screenState == 13) {
                                        this.activity.buildLayout();
                                    } else {
                                        this.activity.buildDashboard();
                                    }
                                } else {
                                    // Heart rate goes through updateVitalReading, while
                                    // respiratory rate is written straight into the item's
                                    // next_respiratory_rate columns.
                                    if (heartRate) {
                                        this.activity.database.updateVitalReading(itemId, intExtra, longExtra, "FENNOLIN_CAMERA");
                                    } else {
                                        ContentValues values = new ContentValues();
                                        values.put("next_respiratory_rate", Integer.valueOf(intExtra));
                                        // Negative observation times are clamped to 0 before they
                                        // are stored.
                                        values.put("next_respiratory_rate_observed_at", Long.valueOf(Math.max(0L, longExtra)));
                                        values.put("next_respiratory_rate_source", DoseRecord.normalizeSource("FENNOLIN_CAMERA"));
                                        SQLiteDatabase writableDatabase = this.activity.database.getWritableDatabase();
                                        writableDatabase.update("items", values, "id=?", new String[]{String.valueOf(itemId)});
                                    }
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(heartRate ? "Heart rate " : "Respiratory rate ");
                                    builder.append(intExtra);
                                    builder.append(" ready for the next log");
                                    this.activity.showToast(builder.toString());
                                    if (this.activity.rootFrame != null) {
                                        this.activity.getSheet().perform(this.activity.rootFrame, 12);
                                    }
                                    // Screen state 13 rebuilds through buildLayout and all others
                                    // through buildDashboard, matching the removed-log path above.
                                    if (this.activity.screenState == 13) {
                                        this.activity.buildLayout();
                                    } else {
                                        this.activity.buildDashboard();
                                    }
                                }
                            } else if (taskHolder != null) {
                                TextView inputField = (EditText) taskHolder.input;
                                BluetoothDeviceManager viewHolder = (BluetoothDeviceManager) taskHolder.holder;
                                // Direct mode writes into the holder's database view and the other
                                // mode into its keyStore view; both also set the input field.
                                if (taskHolder.direct) {
                                    ((EditText) viewHolder.database).setText(String.valueOf(intExtra));
                                    inputField.setText(String.valueOf(intExtra));
                                    viewHolder.scanCallback = "FENNOLIN_CAMERA";
                                    viewHolder.stopScanTask = "";
                                } else {
                                    ((EditText) viewHolder.keyStore).setText(String.valueOf(intExtra));
                                    inputField.setText(String.valueOf(intExtra));
                                    viewHolder.scanCallback = "FENNOLIN_CAMERA";
                                    viewHolder.stopScanTask = "";
                                }
                                ((long[]) viewHolder.appContext)[0] = longExtra;
                                ((Runnable) taskHolder.onDone).run();
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                LaunchResult result = (LaunchResult) obj;
                // Only a RESULT_OK with a data Uri goes on to image handling.
                if (result.resultCode == -1) {
                    Intent intent = result.data;
                    if (intent != null && intent.getData() != null) {
                        this.activity.handlePickedImage(result.data.getData());
                        return;
                    }
                }
                // On cancel, the pending state and file reference are cleared without deleting the
                // file.
                this.activity.exportState = null;
                this.activity.exportFile = null;
                return;
            }
            case 5: {
                LaunchResult result = (LaunchResult) obj;
                // All four pending fields are captured and reset, and the photo file is deleted,
                // before the result is inspected, so every outcome leaves them cleared.
                ScheduleEntry2 reminderDialogState = this.activity.exportState;
                long reminderId = this.activity.lastEventTime;
                boolean pendingChanges = this.activity.hasPendingChanges;
                File photoFile = this.activity.exportFile;
                this.activity.exportState = null;
                this.activity.lastEventTime = 0L;
                this.activity.hasPendingChanges = false;
                this.activity.exportFile = null;
                PhotoStore.deleteFile(photoFile);
                if (result.resultCode == -1) {
                    Intent intent = result.data;
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("cover_ref");
                        // A blank cover reference ends the branch with no change.
                        if (!MainActivity.isBlank(stringExtra)) {
                            boolean booleanExtra = intent.getBooleanExtra("cover_new_import", false);
                            // The checks run in order: pending changes, then a positive saved id,
                            // then saved dialog state, then a new import with no target.
                            if (pendingChanges) {
                                // The open editor is refreshed only when it still shows this same
                                // source.
                                if (this.activity.editorDialog != null && stringExtra.equals(this.activity.editorDialog.source)) {
                                    this.activity.editorDialog = this.activity.editorDialog.withSource(stringExtra, CoverStore.load(this.activity, stringExtra));
                                    TrackerIdentitySheet sheet = this.activity.dialogController;
                                    if (sheet != null) {
                                        sheet.reload(this.activity.editorDialog);
                                    }
                                    Runnable refresh = this.activity.refreshTask;
                                    if (refresh != null) {
                                        refresh.run();
                                    }
                                }
                                this.activity.applyEntranceAnimation(this.activity.rootFrame);
                            } else if (reminderId > 0) {
                                // Here the editor is matched by comparing its delayMs with the
                                // saved id.
                                if (this.activity.editorDialog != null && this.activity.editorDialog.delayMs == reminderId) {
                                    this.activity.editorDialog = this.activity.editorDialog.withSource(stringExtra, CoverStore.load(this.activity, stringExtra));
                                    TrackerIdentitySheet sheet = this.activity.dialogController;
                                    if (sheet != null) {
                                        sheet.reload(this.activity.editorDialog);
                                    }
                                    Runnable refresh = this.activity.refreshTask;
                                    if (refresh != null) {
                                        refresh.run();
                                    }
                                }
                                // The widget is updated in this path whether or not the editor
                                // matched.
                                WidgetUpdater.update(this.activity);
                                this.activity.applyEntranceAnimation(this.activity.rootFrame);
                            } else if (reminderDialogState != null) {
                                this.activity.applyPhotoChange(reminderDialogState, stringExtra);
                            } else if (booleanExtra) {
                                CoverStore.delete(this.activity, stringExtra);
                                PhotoStore.delete(this.activity, stringExtra);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Data is reloaded, then any pendingAction runs; the action is not cleared here.
                this.activity.loadData(true);
                if (this.activity.pendingAction != null) {
                    this.activity.pendingAction.run();
                }
                return;
            }
        }
    }
}
