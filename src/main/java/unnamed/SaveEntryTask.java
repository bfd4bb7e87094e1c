/*
 * Validates the new-entry sheet, then saves an event with its vitals. Checks run in order: the
 * entry time is not in the future, the amount is valid, and the unit can be read. Then the Before
 * and event forms must parse and hold both or neither pressure values, and the Before time must
 * not be later than the entry. The event, session sharing, vitals and profile touch run in one
 * database transaction, committed only if the event id is positive. After a save the task attaches
 * the pending photo and applies the hidden flag. It sets the saved flag, refreshes alarms, widget
 * and reminders, and reopens the day screen or history.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.format.DateFormat;
import android.widget.EditText;
import android.widget.TextView;

import com.fennolin.app.MainActivity;

public final class SaveEntryTask implements Runnable {
    public final EditText[] valueFields;

    /**
     * The one-element arrays timeMillis, hiddenFlags and savedFlags act as mutable cells shared
     * between this task and the code that built it.
     */
    public final boolean[] hiddenFlags;

    public final boolean[] savedFlags;

    public final EditText amountField;

    public final long[] timeMillis;

    public final SheetDialog dialog;

    public final String[] unitNames;

    public final BluetoothDeviceManager eventBox;

    public final BluetoothDeviceManager beforeBox;

    public final String sessionType;

    public final String sessionSubtype;

    public final MainActivity activity;

    public final long profileId;

    public SaveEntryTask(MainActivity mainActivity, long[] times, EditText editText, String[] units, EditText[] editTexts, BluetoothDeviceManager beforeManager, BluetoothDeviceManager eventManager, long j, boolean[] hidden, boolean[] saved, SheetDialog sheetDialog, String str, String str2) {
        this.activity = mainActivity;
        this.timeMillis = times;
        this.amountField = editText;
        this.unitNames = units;
        this.valueFields = editTexts;
        this.beforeBox = beforeManager;
        this.eventBox = eventManager;
        this.profileId = j;
        this.hiddenFlags = hidden;
        this.savedFlags = saved;
        this.dialog = sheetDialog;
        this.sessionType = str;
        this.sessionSubtype = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BluetoothDeviceManager beforeManager = this.beforeBox;
        BluetoothDeviceManager eventManager = this.eventBox;
        Uri uri = MainActivity.CONTROLLER_URI;

        // For example, an entry time one minute ahead shows the toast and saves nothing.
        if (this.timeMillis[0] > System.currentTimeMillis()) {
            this.activity.showToast("Pick a past date and time.");
            return;
        }

        if (!TimeFormat.isValidAmount(this.amountField.getText().toString())) {
            this.amountField.setError("Enter a valid amount");
            return;
        }

        // A null unit means the custom unit failed to read. The error then goes on the first value
        // field, if that field exists.
        String unit = MainActivity.readTextField(this.unitNames, this.valueFields);
        if (unit == null) {
            TextView textView = this.valueFields[0];
            if (textView != null) {
                textView.setError("Enter a custom unit (24 characters max)");
                return;
            }
            return;
        }

        DoseRecord beforeRecord;
        try {
            // A parse failure ends the save, and the exception message is shown as the toast.
            beforeRecord = MainActivity.buildLogFromForm(0L, "BEFORE", beforeManager);
        } catch (NumberFormatException e) {
            this.activity.showToast(e.getMessage());
            return;
        }

        // Exactly one of the two pressure readings set is rejected; both set or both empty pass.
        if ((beforeRecord.thirdReading == null) != (beforeRecord.fourthReading == null)) {
            this.activity.showToast("Check the Before blood pressure.");
            return;
        }

        DoseRecord eventForm;
        try {
            eventForm = MainActivity.buildLogFromForm(0L, "EVENT", eventManager);
        } catch (NumberFormatException e2) {
            this.activity.showToast(e2.getMessage());
            return;
        }

        // The same both-or-neither pressure rule, applied to the event form.
        if ((eventForm.thirdReading == null) != (eventForm.fourthReading == null)) {
            this.activity.showToast("Check the blood pressure.");
            return;
        }

        // Event vitals always take the entry time.
        DoseRecord eventRecord = MainActivity.withTimestamp(eventForm, this.timeMillis[0]);

        // A Before time cell of 0 means no separate time was chosen, so Before takes the entry
        // time. Otherwise it keeps its own time.
        if (((long[]) beforeManager.appContext)[0] == 0) {
            beforeRecord = MainActivity.withTimestamp(beforeRecord, this.timeMillis[0]);
        }

        // Equal times pass. For example, a Before at 10:05 with an entry at 10:00 is rejected.
        if (beforeRecord.hasValues() && beforeRecord.durationMillis > this.timeMillis[0]) {
            this.activity.showToast("Before time can't be after the entry.");
            return;
        }

        long now = System.currentTimeMillis();
        long eventId;

        MainActivity mainActivity = this.activity;
        long entryTime = this.timeMillis[0];
        DatabaseHelper databaseHelper = mainActivity.database;
        String amount = this.amountField.getText().toString();
        String notesText = ((EditText) eventManager.scanner).getText().toString();
        long j = this.profileId;
        Integer heartRate = eventRecord.firstReading;
        Integer respiratoryRate = eventRecord.secondReading;
        Integer systolic = eventRecord.thirdReading;
        Integer diastolic = eventRecord.fourthReading;
        Double temperature = eventRecord.decimalReading;
        String notes = eventRecord.note;
        // An empty Before form becomes null, so no BEFORE vital row is written.
        DoseRecord savedBefore = beforeRecord.hasValues() ? beforeRecord : null;

        String pastTimeMessage = "Pick a past date and time.";
        // This second check covers the profile id and timestamps. If it fails, eventId becomes -1,
        // which leads to the past-time toast below.
        if (j > 0 && now > 0 && entryTime > 0 && entryTime <= System.currentTimeMillis()) {
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();

            // If insertEvent throws, finally still ends the transaction without marking it
            // successful, so nothing is committed and the exception propagates.
            writableDatabase.beginTransaction();
            try {
                eventId = databaseHelper.insertEvent(writableDatabase, j, entryTime, amount, unit, notesText, heartRate, respiratoryRate, systolic, diastolic, temperature, notes, now);
                // Only a positive id marks the transaction successful. For any other id,
                // endTransaction rolls back the whole unit.
                if (eventId > 0L) {
                    FriendSessionStore.shareEventWithSessions(writableDatabase, j, eventId, entryTime, amount, unit, notesText, now);

                    if (eventRecord.hasValues()) {
                        DatabaseHelper.insertVitalRow(writableDatabase, DatabaseHelper.toVitalValues(eventRecord, eventId, "EVENT", eventRecord.durationMillis, now));
                    }

                    if (savedBefore != null && savedBefore.hasValues()) {
                        DatabaseHelper.insertVitalRow(writableDatabase, DatabaseHelper.toVitalValues(savedBefore, eventId, "BEFORE", savedBefore.durationMillis, now));
                    }

                    DatabaseHelper.touchProfile(writableDatabase, j);
                    writableDatabase.setTransactionSuccessful();
                }
            } finally {
                writableDatabase.endTransaction();
            }
        } else {
            eventId = -1L;
        }

        // An id of 0 shows "Could not save this entry", and any negative id shows the past-time
        // message.
        if (eventId <= 0) {
            String message = pastTimeMessage;
            if (eventId == 0L) {
                message = "Could not save this entry";
            }
            this.activity.showToast(message);
            return;
        }

        // The photo path is written after the commit, outside the transaction. pendingNote2 is
        // then cleared either way, so it is not attached to the next entry.
        if (!MainActivity.isBlank(this.activity.pendingNote2)) {
            this.activity.database.updateField(eventId, "events", "photo_path", this.activity.pendingNote2, true);
        }

        this.activity.pendingNote2 = "";

        if (this.hiddenFlags[0]) {
            this.activity.database.setHidden(eventId, true);
        }

        this.savedFlags[0] = true;

        this.activity.applyEntranceAnimation(this.activity.rootFrame);

        this.activity.alarmHelper.onHistoryChanged(this.profileId);
        this.activity.openLogEditor(this.profileId);
        this.activity.scheduleReminder(this.profileId);

        WidgetUpdater.update(this.activity);
        this.activity.alarmHelper2.refresh(null);
        // The date part uses the pattern "MMM d", an abbreviated month name followed by the day
        // number.
        this.activity.showToast(this.hiddenFlags[0] ? "Saved to Hidden Logs" : "Added to " + DateFormat.format("MMM d", this.timeMillis[0]));

        this.dialog.dismiss();
        // Screen state 5 returns to the day screen at the stored dayStartMillis; every other state
        // goes to history.
        if (this.activity.screenState == 5) {
            this.activity.showDayScreen(this.profileId, this.sessionType, this.sessionSubtype, this.activity.dayStartMillis);
        } else {
            this.activity.showHistory(this.profileId, this.sessionType, this.sessionSubtype);
        }
    }
}
