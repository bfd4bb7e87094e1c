/*
 * Routes button clicks to one of several behaviours chosen by the byte action. The target and the
 * three payload slots carry the views and helpers each behaviour needs, and onClick casts them
 * back to concrete types. The behaviours are: logging an item then re-rendering a session, copying
 * trimmed text and closing a sheet, starting a measurement, opening an identity sheet for a
 * labelled request, validating an hours-and-minutes entry, and creating a new session.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.fennolin.app.MainActivity;
import com.fennolin.app.PerformanceActivity;

import java.util.TimeZone;
import java.util.UUID;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own case. Any other value falls to default, which expects a
     * PerformanceActivity target.
     */
    public final byte action;
    public final Object payload;
    /**
     * Cast to MainActivity, EditText or PerformanceActivity depending on action. The constructor
     * caller must match the slot types to the action, or onClick throws ClassCastException.
     */
    public final KeyEvent.Callback target;
    public final Object payload1;
    public final Object payload2;

    public DialogActionListener(KeyEvent.Callback callback, Object obj, Object obj2, Object obj3, byte b) {
        this.action = b;
        this.target = callback;
        this.payload = obj;
        this.payload1 = obj2;
        this.payload2 = obj3;
    }

    /**
     * Fixes action 5, with editText read as hours and editText2 as minutes. The mainActivity
     * argument is not kept.
     */
    public DialogActionListener(AppDialog appDialog, IntervalTextUpdater intSetter, EditText editText, EditText editText2, MainActivity mainActivity) {
        this.action = 5;
        this.target = editText;
        this.payload = editText2;
        this.payload1 = intSetter;
        this.payload2 = appDialog;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        Object obj = this.payload2;
        Object obj2 = this.payload1;
        Object obj3 = this.payload;
        KeyEvent.Callback callback = this.target;
        int i = 0;
        switch (b) {
            case 0:
                MainActivity mainActivity = (MainActivity) callback;
                ConnectedSession connectedSession2 = (ConnectedSession) obj3;
                ItemRecord itemRecord2 = (ItemRecord) obj2;
                String str2 = (String) obj;
                Uri uri = MainActivity.CONTROLLER_URI;
                // Logs first, using the item's name, unit and default amount. It then re-renders
                // the session named by the string payload.
                mainActivity.onLogTapped(connectedSession2.itemId, itemRecord2.name, itemRecord2.unit, itemRecord2.defaultAmount, view);
                mainActivity.renderConnectedSession(str2);
                return;
            case 1:
                EditText editText = (EditText) callback;
                EditText editText2 = (EditText) obj3;
                Runnable runnable = (Runnable) obj2;
                SheetDialog sheetDialog = (SheetDialog) obj;
                Uri uri2 = MainActivity.CONTROLLER_URI;
                // The copy happens before the callback runs, so the callback sees the new text.
                // The sheet is dismissed last.
                editText.setText(editText2.getText().toString().trim());
                runnable.run();
                sheetDialog.dismiss();
                return;
            case 2:
                MainActivity mainActivity2 = (MainActivity) callback;
                BluetoothDeviceManager bluetoothDeviceManager = (BluetoothDeviceManager) obj3;
                TextUpdateRunnable textUpdateRunnable = (TextUpdateRunnable) obj2;
                EditText editText3 = (EditText) obj;
                Uri uri3 = MainActivity.CONTROLLER_URI;
                // Cases 2 and 3 differ only in this boolean, which is true here and false in case
                // 3.
                mainActivity2.startVitalMeasurement(bluetoothDeviceManager, true, textUpdateRunnable, editText3);
                return;
            case 3:
                MainActivity mainActivity3 = (MainActivity) callback;
                BluetoothDeviceManager bluetoothDeviceManager2 = (BluetoothDeviceManager) obj3;
                TextUpdateRunnable textUpdateRunnable2 = (TextUpdateRunnable) obj2;
                EditText editText4 = (EditText) obj;
                Uri uri4 = MainActivity.CONTROLLER_URI;
                mainActivity3.startVitalMeasurement(bluetoothDeviceManager2, false, textUpdateRunnable2, editText4);
                return;
            case 4:
                MainActivity mainActivity4 = (MainActivity) callback;
                CoverRequest[] coverRequestArr = (CoverRequest[]) obj3;
                EditText editText5 = (EditText) obj2;
                Runnable[] runnableArr = (Runnable[]) obj;
                Uri uri5 = MainActivity.CONTROLLER_URI;
                // The one-element array is shared with DispatchRunnable2. Writing the labelled
                // request back into slot 0 lets the runnable read the new value.
                CoverRequest coverRequest = coverRequestArr[0];
                CoverRequest withLabel = coverRequest.withLabel(editText5.getText().toString());
                coverRequestArr[0] = withLabel;
                DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(mainActivity4, coverRequestArr, runnableArr, (byte) 12);
                // The incremented event id is stored on the activity and given to
                // PhotoResultSource, which ties results to this particular opening of the sheet.
                long j = mainActivity4.currentEventId + 1;
                mainActivity4.currentEventId = j;
                // The sheet and editorDialog get the object returned by copy(), not the array
                // entry itself.
                CoverRequest copy = withLabel.copy();
                mainActivity4.editorDialog = copy;
                mainActivity4.refreshTask = dispatchRunnable2;
                // The holder array is empty when passed to PhotoResultSource and is only filled
                // after the sheet is built. This lets the result source reach a sheet that needs
                // the source to be constructed.
                TrackerIdentitySheet[] trackerIdentitySheetArr = new TrackerIdentitySheet[1];
                PhotoResultSource resultSource = new PhotoResultSource(mainActivity4, trackerIdentitySheetArr, j);
                TrackerIdentitySheet trackerIdentitySheet = new TrackerIdentitySheet(mainActivity4, copy, resultSource);
                Dialog dialog = trackerIdentitySheet.dialog;
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                trackerIdentitySheetArr[0] = trackerIdentitySheet;
                mainActivity4.dialogController = trackerIdentitySheet;
                return;
            case 5:
                EditText editText6 = (EditText) callback;
                EditText editText7 = (EditText) obj3;
                IntervalTextUpdater intSetter = (IntervalTextUpdater) obj2;
                AppDialog appDialog = (AppDialog) obj;
                Uri uri6 = MainActivity.CONTROLLER_URI;
                try {
                    // A blank hours field counts as 0, and a blank minutes field leaves i at 0.
                    // Example: hours "2" and minutes "30" pass the check and accept(150) is
                    // called.
                    int parseInt = MainActivity.isBlank(editText6.getText().toString()) ? 0 : Integer.parseInt(editText6.getText().toString());
                    if (!MainActivity.isBlank(editText7.getText().toString())) {
                        i = Integer.parseInt(editText7.getText().toString());
                    }
                    // Hours must be 0 to 8760 and minutes 0 to 59. The error is always shown on
                    // the minutes field, even when the hours are out of range, and the dialog
                    // stays open.
                    if (parseInt < 0 || parseInt > 8760 || i < 0 || i > 59) {
                        editText7.setError("Use 0–59 minutes");
                        return;
                    } else {
                        intSetter.accept((parseInt * 60) + i);
                        appDialog.dismiss();
                        return;
                    }
                } catch (NumberFormatException unused) {
                    // Reached for non-numeric text or values beyond int range. The dialog is not
                    // dismissed.
                    editText7.setError("Enter whole numbers");
                    return;
                }
            default:
                PerformanceActivity performanceActivity = (PerformanceActivity) callback;
                EditText editText8 = (EditText) obj3;
                EditText editText9 = (EditText) obj2;
                ProgressBar progressBar = (SeekBar) obj;
                int i2 = PerformanceActivity.colorBackground;
                SessionStore sessionStore = performanceActivity.sessionRepository;
                // Blank mode and playlist fields fall back to fixed default labels.
                String trimmedText = UiStateHelpers.getTrimmedText(editText8);
                if (trimmedText.isEmpty()) {
                    trimmedText = "Competitive";
                }
                String trimmedText2 = UiStateHelpers.getTrimmedText(editText9);
                if (trimmedText2.isEmpty()) {
                    trimmedText2 = "Other";
                }
                int progress = progressBar.getProgress();
                long currentTimeMillis = System.currentTimeMillis();
                String id = TimeZone.getDefault().getID();
                sessionStore.getClass();
                ContentValues createSessionValues = SessionStore.createSessionValues(currentTimeMillis, "ROCKET_LEAGUE", "Rocket League", id);
                createSessionValues.put("mode", trimmedText);
                createSessionValues.put("playlist", trimmedText2);
                // Focus is stored only when the seek bar is above 0, so 0 leaves the column unset.
                if (progress > 0) {
                    createSessionValues.put("focus", Integer.valueOf(progress));
                }
                // The new session id is saved on the activity before the transition. The session
                // then moves from DRAFT to BASELINE with a fresh random UUID plus wall-clock and
                // elapsed-realtime timestamps, and the screen is rendered last.
                String str3 = sessionStore.insertSession(createSessionValues).id;
                performanceActivity.sessionId = str3;
                SessionStore sessionStore2 = performanceActivity.sessionRepository;
                String uuid = UUID.randomUUID().toString();
                sessionStore2.transitionSession(str3, "DRAFT", "BASELINE", uuid, System.currentTimeMillis(), SystemClock.elapsedRealtime());
                performanceActivity.render();
                return;
        }
    }
}
