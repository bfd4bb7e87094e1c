/*
 * Validates the add-item dialog's name, amount and interval fields and the custom unit, then
 * builds an ItemSnapshot, marks the dialog confirmed, dismisses it and opens the detailed log
 * sheet on the activity. Checks run in field order and stop at the first failure, which sets an
 * error on that field. The arrays are one-element holders shared with the code that built the
 * dialog, so only index 0 is read or written.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.fennolin.app.MainActivity;

public final class AddItemClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText nameField;
    public final EditText amountField;
    public final EditText intervalField;
    public final String[] unitNames;
    public final EditText[] unitFields;
    public final int[] unitIndices;
    public final CoverRequest[] unitOptions;
    public final boolean[] flags;
    /**
     * Element 0 is set to true only after every check passes, and before the dialog is dismissed.
     */
    public final boolean[] confirmedFlags;
    public final DeviceAction dialog;

    public AddItemClickListener(MainActivity mainActivity, EditText nameField, EditText amountField, EditText intervalField, String[] unitNames, EditText[] unitFields, int[] unitIndices, CoverRequest[] unitOptions, boolean[] flags, boolean[] confirmedFlags, DeviceAction dialogHandle) {
        this.activity = mainActivity;
        this.nameField = nameField;
        this.amountField = amountField;
        this.intervalField = intervalField;
        this.unitNames = unitNames;
        this.unitFields = unitFields;
        this.unitIndices = unitIndices;
        this.unitOptions = unitOptions;
        this.flags = flags;
        this.confirmedFlags = confirmedFlags;
        this.dialog = dialogHandle;
    }

    @Override
    public final void onClick(View view) {
        Uri controllerUri = MainActivity.CONTROLLER_URI;
        EditText editText = this.nameField;
        String trimmedText = UiStateHelpers.getTrimmedText(editText);
        if (MainActivity.isBlank(trimmedText)) {
            editText.setError("Enter a name");
            return;
        }
        EditText editText2 = this.amountField;
        String trimmedText2 = UiStateHelpers.getTrimmedText(editText2);
        if (!TimeFormat.isValidAmount(trimmedText2)) {
            editText2.setError("Enter a valid amount");
            return;
        }
        EditText editText3 = this.intervalField;
        String trimmedText3 = UiStateHelpers.getTrimmedText(editText3);
        // The interval is checked with the same isValidAmount test as the amount, so an invalid
        // interval shows the same message.
        if (!TimeFormat.isValidAmount(trimmedText3)) {
            editText3.setError("Enter a valid amount");
            return;
        }
        // readTextField returns null when the unit entry is rejected; the error is then set on the
        // first unit field.
        String str = MainActivity.readTextField(this.unitNames, this.unitFields);
        if (str == null) {
            this.unitFields[0].setError("Enter a custom unit (24 characters max)");
            return;
        }
        // The interval text goes first and the amount second; the combined string goes to the log
        // sheet, while the snapshot keeps the amount alone.
        String sumNumericStrings = MainActivity.sumNumericStrings(trimmedText3, trimmedText2);
        MainActivity mainActivity = this.activity;
        ItemSnapshot itemSnapshot = new ItemSnapshot(this.unitIndices[0], this.unitOptions[0].scaleMode, trimmedText, trimmedText2, mainActivity.draftName, this.flags[0]);
        this.confirmedFlags[0] = true;
        this.dialog.dismiss();
        mainActivity.showDetailedLogSheet(0L, trimmedText, str, sumNumericStrings, itemSnapshot, false);
    }
}
