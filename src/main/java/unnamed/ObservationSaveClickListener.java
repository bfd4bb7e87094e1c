/*
 * Saves a vital observation from a sheet form on click. It builds the record with buildLogFromForm
 * and rejects it with a toast when parsing fails, when nothing is filled, when the blood-pressure
 * pair is half set, when the time is in the future, or when the time falls on the wrong side of
 * the linked event. Only after all of these pass does it insert the record, animate the sheet,
 * dismiss the dialog and dispatch the pending action.
 */
package unnamed;

import android.view.View;

import com.fennolin.app.MainActivity;

public final class ObservationSaveClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final long time;
    public final String eventType;
    public final BluetoothDeviceManager observation;
    public final String eventLabel;
    public final StyledButton sheet;
    public final SheetDialog dialog;
    public final long eventId;
    public final String pendingAction;
    public final String eventExtra;

    public ObservationSaveClickListener(MainActivity mainActivity, long j, String str, BluetoothDeviceManager bluetoothDeviceManager, String str2, StyledButton styledButton, SheetDialog sheetDialog, long j2, String str3, String str4) {
        this.activity = mainActivity;
        this.time = j;
        this.eventType = str;
        this.observation = bluetoothDeviceManager;
        this.eventLabel = str2;
        this.sheet = styledButton;
        this.dialog = sheetDialog;
        this.eventId = j2;
        this.pendingAction = str3;
        this.eventExtra = str4;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        long j = this.time;
        String str = this.eventType;
        BluetoothDeviceManager bluetoothDeviceManager = this.observation;
        DoseRecord buildLogFromForm;
        // A NumberFormatException from the form is shown as its own message, and nothing is saved.
        try {
            buildLogFromForm = MainActivity.buildLogFromForm(j, str, bluetoothDeviceManager);
        } catch (NumberFormatException e) {
            mainActivity.showToast(e.getMessage());
            return;
        }
        long j2 = buildLogFromForm.timeMillis;
        if (!buildLogFromForm.hasValues()) {
            mainActivity.showToast("Choose something to add first.");
            return;
        }
        // The two blood-pressure readings must both be filled or both be empty.
        if ((buildLogFromForm.thirdReading == null) != (buildLogFromForm.fourthReading == null)) {
            mainActivity.showToast("Check the blood pressure.");
            return;
        }
        // timeMillis is the observation time and may not be later than now (durationMillis holds
        // the event id that insertVital files the reading under).
        if (j2 > System.currentTimeMillis()) {
            mainActivity.showToast("Observation time cannot be in the future.");
            return;
        }
        // The event is looked up by the time field; if none exists, the ordering check is skipped.
        EventRecord eventRecord = mainActivity.database.getEvent(j);
        if (eventRecord != null) {
            long j3 = eventRecord.timestamp;
            // A "BEFORE" observation may not be later than the event, and an "AFTER" one may not
            // be earlier; an equal time passes. Example: with the event at 10:00, a "BEFORE"
            // reading at 10:05 is rejected. Other eventType values are not checked.
            if ("BEFORE".equals(str) && j2 > j3 || "AFTER".equals(str) && j2 < j3) {
                mainActivity.showToast(this.eventLabel.concat(" time is on the other side of the logged event. Check the time."));
                return;
            }
        }
        // All checks come first, so a rejected form never reaches the database.
        mainActivity.database.insertVital(buildLogFromForm);
        mainActivity.applyEntranceAnimation(this.sheet);
        this.dialog.dismiss();
        mainActivity.dispatchPendingAction(this.eventId, this.pendingAction, this.eventExtra);
    }
}
