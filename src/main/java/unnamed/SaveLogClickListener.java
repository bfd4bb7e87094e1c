/*
 * Validates a dose-log form and saves it, either as a new event for logId when snapshot is null or
 * as a change to an existing item through logItemEvent. onClick runs its checks in a fixed order:
 * interval warning, amount, unit, numeric and pressure fields, then the before record. Each failed
 * check shows an error and returns early. After a successful write it updates the event details,
 * closes the dialog and refreshes the activity's item, reminder, widget, dashboard and log card.
 * Only index 0 of flags, times and savedFlags is used, so values can change between clicks and be
 * seen outside this listener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.fennolin.app.MainActivity;

public final class SaveLogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText amountField;
    public final BluetoothDeviceManager beforeFields;
    public final EditText[] customUnitFields;
    public final BluetoothDeviceManager eventFields;
    public final boolean[] flags;
    public final DeviceAction dialog;
    public final String kind;
    /**
     * Serves as the item id for a new log; when an existing item is edited, onClick replaces its
     * local copy with the id returned by logItemEvent.
     */
    public final long logId;
    /**
     * When non-null, its rowTopOffset is cast to String and passed as the last argument of
     * insertEvent or logItemEvent; otherwise an empty string is passed.
     */
    public final DayTotals photo;
    public final ItemSnapshot snapshot;
    public final boolean[] savedFlags;
    public final long[] times;
    public final StyledButton type;
    public final String[] units;

    public SaveLogClickListener(MainActivity mainActivity, ItemSnapshot itemSnapshot, boolean[] flags, long logId, String kind, StyledButton styledButton, EditText amountField, String[] units, EditText[] customUnitFields, BluetoothDeviceManager eventFields, BluetoothDeviceManager beforeFields, DayTotals dayTotals, long[] times, boolean[] savedFlags, DeviceAction dialog) {
        this.activity = mainActivity;
        this.snapshot = itemSnapshot;
        this.flags = flags;
        this.logId = logId;
        this.kind = kind;
        this.type = styledButton;
        this.amountField = amountField;
        this.units = units;
        this.customUnitFields = customUnitFields;
        this.eventFields = eventFields;
        this.beforeFields = beforeFields;
        this.photo = dayTotals;
        this.times = times;
        this.savedFlags = savedFlags;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BluetoothDeviceManager bluetoothDeviceManager = this.eventFields;
        BluetoothDeviceManager bluetoothDeviceManager2 = this.beforeFields;
        long j = this.logId;
        // a new log is first checked against the latest logged dose
        if (this.snapshot == null && !this.flags[0]) {
            FennoLinInfo fennoLin = this.activity.database.getFennoLin(j);
            ResultPair check;
            // With no earlier dose on record, the check runs with a zero interval and zero times.
            if (fennoLin == null) {
                check = DoseIntervalChecker.check(0, 0L, 0L);
            } else {
                check = DoseIntervalChecker.check(fennoLin.minInterval, fennoLin.time, System.currentTimeMillis());
            }
            // A flagged result hands control to a confirmation dialog and drops this click. The
            // check is skipped whenever flags[0] is true or an existing item is being edited.
            if (check.isFlagged()) {
                this.activity.confirmDoseWarning(j, check, new WarningConfirmListener(this.flags, this.type, (byte) 0));
                return;
            }
        }
        if (!TimeFormat.isValidAmount(this.amountField.getText().toString())) {
            this.amountField.setError("Enter a valid amount");
            return;
        }
        // A null unit means readTextField found no usable value, and the error goes on the first
        // custom unit field.
        String unit = MainActivity.readTextField(this.units, this.customUnitFields);
        if (unit == null) {
            this.customUnitFields[0].setError("Enter a custom unit (" + 24 + " characters max)");
            return;
        }
        EditText noteField;
        DoseRecord beforeRecord;
        try {
            EditText valueField = (EditText) bluetoothDeviceManager.database;
            noteField = (EditText) bluetoothDeviceManager.scanner;
            // This value is parsed only to validate it and the result is discarded. A
            // NumberFormatException from any parse in this block is caught below and shown as a
            // toast.
            InputParsers.parseOptionalInt(valueField.getText().toString());
            Integer pressureHigh = InputParsers.parseOptionalInt(((EditText) bluetoothDeviceManager.handler).getText().toString());
            Integer pressureLow = InputParsers.parseOptionalInt(((EditText) bluetoothDeviceManager.providers).getText().toString());
            InputParsers.checkOptionalNumber(((EditText) bluetoothDeviceManager.providersByKey).getText().toString());
            // Blood pressure needs both parts or neither. For example, 120 with a blank low value
            // is refused.
            if ((pressureHigh == null) != (pressureLow == null)) {
                this.activity.showToast("Check this value.");
                return;
            }
            // The before record is built from the second field set, with id 0 and tag BEFORE. Its
            // parse errors end in the same catch.
            beforeRecord = MainActivity.buildLogFromForm(0L, "BEFORE", bluetoothDeviceManager2);
        } catch (NumberFormatException e) {
            this.activity.showToast(e.getMessage());
            return;
        }
        // The before record's third and fourth readings follow the same both-or-neither rule.
        if ((beforeRecord.thirdReading == null) != (beforeRecord.fourthReading == null)) {
            this.activity.showToast("Check the Before blood pressure.");
            return;
        }
        // The future-time check runs only when the record has values.
        if (beforeRecord.hasValues() && beforeRecord.timeMillis > System.currentTimeMillis()) {
            this.activity.showToast("Before time cannot be in the future.");
            return;
        }
        DoseRecord eventRecord;
        try {
            eventRecord = MainActivity.buildLogFromForm(0L, "EVENT", bluetoothDeviceManager);
        } catch (NumberFormatException e) {
            this.activity.showToast(e.getMessage());
            return;
        }
        DatabaseHelper database = this.activity.database;
        long eventId;
        if (this.snapshot == null) {
            if (this.photo == null) {
                // Without a photo holder an empty string is stored in that last text argument.
                eventId = database.insertEvent(j, this.times[0], this.amountField.getText().toString(), unit, noteField.getText().toString(), eventRecord, beforeRecord, System.currentTimeMillis(), "", false);
            } else {
                eventId = database.insertEvent(j, this.times[0], this.amountField.getText().toString(), unit, noteField.getText().toString(), eventRecord, beforeRecord, System.currentTimeMillis(), (String) this.photo.rowTopOffset, false);
            }
            // Only a positive id counts as saved. Alarm handling and a soon sync are then
            // triggered for the item.
            if (eventId > 0L) {
                this.activity.alarmHelper.onEventAdded(j);
                TrustedCircleNotifier.scheduleSyncSoon(this.activity);
            }
        } else {
            String itemId = this.snapshot.itemId;
            ResultPair result;
            if (this.photo == null) {
                result = database.logItemEvent(itemId, unit, this.amountField.getText().toString(), this.snapshot.originalAmount, this.snapshot.originalTime, this.activity.pendingNote2, this.times[0], noteField.getText().toString(), eventRecord, beforeRecord, System.currentTimeMillis(), "");
            } else {
                result = database.logItemEvent(itemId, unit, this.amountField.getText().toString(), this.snapshot.originalAmount, this.snapshot.originalTime, this.activity.pendingNote2, this.times[0], noteField.getText().toString(), eventRecord, beforeRecord, System.currentTimeMillis(), (String) this.photo.rowTopOffset);
            }
            // A null result gives j = 0 and eventId = -1, which the check below reports as a
            // failure. A result of (7, 42) gives j = 7 and eventId = 42.
            if (result == null) {
                j = 0L;
            } else {
                j = result.first;
            }
            if (result == null) {
                eventId = -1L;
            } else {
                eventId = result.second;
            }
        }
        // An id of 0 is reported as already logged, and any negative id as a failed save.
        if (eventId <= 0L) {
            this.activity.showToast(eventId == 0L ? "Already logged" : "Could not save log");
            return;
        }
        // A new log with flags[0] set is marked done right away.
        if (this.flags[0] && this.snapshot == null) {
            this.activity.database.markDone(eventId);
        }
        // For a new log the pending note is written as the event's photo_path. The edit path
        // already passed it to logItemEvent, and both paths clear it next.
        if (this.snapshot == null && !MainActivity.isBlank(this.activity.pendingNote2)) {
            this.activity.database.updateField(eventId, "events", "photo_path", this.activity.pendingNote2, true);
        }
        this.activity.pendingNote2 = "";
        // Lets code that holds the same array see that a save succeeded.
        this.savedFlags[0] = true;
        DatabaseHelper database2 = this.activity.database;
        // A new log stores the typed amount in the item details, while an edit stores the
        // snapshot's note and reapplies its accent.
        if (this.snapshot == null) {
            database2.updateEventDetails(j, this.amountField.getText().toString(), unit);
        } else {
            database2.updateEventDetails(j, this.snapshot.itemNote, unit);
            this.activity.setItemAccent(this.snapshot.accent, j);
        }
        // From here the save is done: the dialog closes, then the item, reminder, active ids,
        // widget, dashboard, sheet and log card are updated in this order, using j as the item id.
        this.dialog.dismiss();
        this.activity.refreshItem(j);
        this.activity.scheduleReminder(j);
        this.activity.activeEventId = eventId;
        this.activity.elapsedMillis = j;
        WidgetUpdater.update(this.activity);
        this.activity.buildDashboard();
        this.activity.showSheet();
        String amount = this.amountField.getText().toString();
        long time = this.times[0];
        this.activity.addLogCard(eventId, j, this.kind, unit, amount, time);
        // Only an edit whose snapshot asks for it opens the invite dialog, as the last step.
        if (this.snapshot != null && this.snapshot.inviteAfter) {
            this.activity.showInviteDialog(this.snapshot.itemId, j);
        }
    }
}
