/*
 * Saves a new timer from a dialog. It checks the name, the two amount fields and the unit in turn,
 * then writes the timer and its first event in one database transaction. A bad field gets an error
 * message and the dialog stays open. After a commit it may schedule a reminder, refreshes the
 * activity, widget and dashboard, and closes the dialog. Single-element arrays such as rows,
 * unitValues, savedFlags and startFlags are read and written through index 0, so values set
 * elsewhere are seen at click time.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.fennolin.app.MainActivity;

public final class TimerSaveListener implements View.OnClickListener {
    public final SheetDialog dialog;
    public final CoverRequest[] rows;
    public final String[] unitNames;
    public final int[] unitValues;
    public final EditText nameField;
    public final MainActivity activity;
    public final EditText amountField;
    public final StyledButton listCallback;
    public final EditText customAmountField;
    public final EditText[] customUnitFields;
    public final boolean[] savedFlags;
    public final boolean[] startFlags;

    public TimerSaveListener(MainActivity activity, EditText nameField, EditText amountField, EditText customAmountField, String[] unitNames, EditText[] customUnitFields, int[] unitValues, CoverRequest[] rows, boolean[] savedFlags, StyledButton listCallback, SheetDialog dialog, boolean[] startFlags) {
        this.activity = activity;
        this.nameField = nameField;
        this.amountField = amountField;
        this.customAmountField = customAmountField;
        this.unitNames = unitNames;
        this.customUnitFields = customUnitFields;
        this.unitValues = unitValues;
        this.rows = rows;
        this.savedFlags = savedFlags;
        this.listCallback = listCallback;
        this.dialog = dialog;
        this.startFlags = startFlags;
    }

    @Override
    public final void onClick(View view) {
        Uri controllerUri = MainActivity.CONTROLLER_URI;
        EditText nameField = this.nameField;
        String name = UiStateHelpers.getTrimmedText(nameField);
        if (MainActivity.isBlank(name)) {
            nameField.setError("Enter a name");
            return;
        }
        EditText amountField = this.amountField;
        String amount = UiStateHelpers.getTrimmedText(amountField);
        // isValidNumber decides what counts as an amount; a failure here leaves the later fields
        // unchecked.
        if (!TimeFormat.isValidNumber(amount)) {
            amountField.setError("Enter a valid amount");
            return;
        }
        EditText customAmountField = this.customAmountField;
        String customAmount = UiStateHelpers.getTrimmedText(customAmountField);
        if (!TimeFormat.isValidNumber(customAmount)) {
            customAmountField.setError("Enter a valid amount");
            return;
        }
        String[] unitNames = this.unitNames;
        EditText[] customUnitFields = this.customUnitFields;
        // A null result means no usable unit, and the error is shown on the first custom unit
        // field.
        String unit = MainActivity.readTextField(unitNames, customUnitFields);
        if (unit == null) {
            customUnitFields[0].setError("Enter a custom unit (24 characters max)");
            return;
        }
        // One timestamp serves as the timer's creation time, the first event's time and the
        // reminder base, so all three match exactly.
        long now = System.currentTimeMillis();
        MainActivity mainActivity = this.activity;
        DatabaseHelper db = mainActivity.database;
        // The dose text combines the two amounts with sumNumericStrings, passing the custom amount
        // first.
        String doseText = MainActivity.sumNumericStrings(customAmount, amount);
        String draft = mainActivity.draftName;
        int interval = unitValues[0];
        SQLiteDatabase database = db.getWritableDatabase();
        // Timer insert, first event and active flag run inside one transaction; endTransaction in
        // the finally block commits only if setTransactionSuccessful was reached, and otherwise
        // rolls everything back, including on an exception.
        database.beginTransaction();
        long timerId;
        try {
            timerId = DatabaseHelper.insertTimer(database, name, unit, amount, draft, interval, now);
            // A non-positive id means the insert failed; the transaction then rolls back and
            // timerId stays non-positive.
            if (timerId > 0L) {
                long entryId = db.insertEvent(database, timerId, now, doseText, unit, "", null, null, null, null, null, "", now);
                if (entryId <= 0L) {
                    // Without its first entry the timer is rolled back and reported as failed.
                    timerId = -1L;
                } else {
                    DatabaseHelper.markActive(database, timerId);
                    if (interval > 0) {
                        // interval is in minutes: 90 schedules the reminder at now + 5,400,000 ms.
                        db.scheduleReminder(timerId, entryId, now + (long) interval * 60000L);
                    }
                    database.setTransactionSuccessful();
                }
            }
        } finally {
            database.endTransaction();
        }
        long itemId = timerId;
        // Covers both a failed timer insert and a failed first event.
        if (itemId <= 0L) {
            mainActivity.showToast("Could not save timer");
            return;
        }
        // Reached only after a commit; setting savedFlags[0] lets any holder of the same array see
        // that the save happened.
        mainActivity.setItemAccent(rows[0].scaleMode, itemId);
        savedFlags[0] = true;
        mainActivity.applyEntranceAnimation(listCallback);
        dialog.dismiss();
        WidgetUpdater.update(mainActivity);
        mainActivity.buildDashboard();
        // startFlags[0] is read at click time, so a change made while the dialog was open still
        // applies.
        if (startFlags[0]) {
            mainActivity.showInviteDialog(name, itemId);
        }
    }
}
