/*
 * Validates and saves an edited entry from its dialog fields. Checks run in this order: amount,
 * then label, then the five numeric fields. The first failure shows an error and stops with
 * nothing written. On success it updates the row by id with the normalized amount, label, note,
 * numbers and tag, and dismisses the dialog. It then redraws the hidden logs screen when
 * screenState is 7, or otherwise forwards the pending id, kind and label to the activity.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.fennolin.app.MainActivity;

public final class EntrySaveClickListener implements View.OnClickListener {
   public final MainActivity activity;
   public final EditText amountField;
   public final EditText labelField;
   public final EditText firstValueField;
   public final EditText secondValueField;
   public final EditText thirdValueField;
   public final EditText fourthValueField;
   public final EditText decimalField;
   /**
    * Row id handed to updateEntry; the three pending fields are read only after a successful save
    * outside the hidden logs screen.
    */
   public final long rowId;
   public final EditText noteField;
   public final EditText tagField;
   public final DeviceAction dialog;
   public final long pendingId;
   public final String pendingKind;
   public final String pendingLabel;

   public EntrySaveClickListener(
      MainActivity activity,
      EditText amountField,
      EditText labelField,
      EditText firstValueField,
      EditText secondValueField,
      EditText thirdValueField,
      EditText fourthValueField,
      EditText decimalField,
      long rowId,
      EditText noteField,
      EditText tagField,
      DeviceAction dialog,
      long pendingId,
      String pendingKind,
      String pendingLabel
   ) {
      super();
      this.activity = activity;
      this.amountField = amountField;
      this.labelField = labelField;
      this.firstValueField = firstValueField;
      this.secondValueField = secondValueField;
      this.thirdValueField = thirdValueField;
      this.fourthValueField = fourthValueField;
      this.decimalField = decimalField;
      this.rowId = rowId;
      this.noteField = noteField;
      this.tagField = tagField;
      this.dialog = dialog;
      this.pendingId = pendingId;
      this.pendingKind = pendingKind;
      this.pendingLabel = pendingLabel;
   }

   @Override
   public final void onClick(View view) {
      MainActivity activity = this.activity;
      EditText firstField = this.firstValueField;
      EditText secondField = this.secondValueField;
      EditText thirdField = this.thirdValueField;
      EditText fourthField = this.fourthValueField;
      EditText decimalInput = this.decimalField;
      Uri uri = MainActivity.CONTROLLER_URI;
      EditText amountInput = this.amountField;
      String amount = UiStateHelpers.getTrimmedText(amountInput);
      if (!TimeFormat.isValidAmount(amount)) {
         amountInput.setError("Enter a valid amount");
      } else {
         EditText labelInput = this.labelField;
         String label = UiStateHelpers.getTrimmedText(labelInput);
         // An empty label passes; a non-empty label fails if it is only whitespace or longer than
         // 24 characters after trimming, so 24 letters pass and 25 fail.
         if (!label.isEmpty() && (label.trim().isEmpty() || label.trim().length() > 24)) {
            labelInput.setError("Use 24 characters or fewer");
         } else {
            Integer firstValue;
            Integer secondValue;
            Integer thirdValue;
            Integer fourthValue;
            Double decimalValue;
            boolean thirdMissing;
            boolean fourthMissing;
            // Each field has its own parser; the first NumberFormatException aborts with a toast
            // before anything is stored.
            try {
               firstValue = TimeFormat.parseWholeNumber(firstField.getText().toString());
               secondValue = TimeFormat.parseBoundedNumber(secondField.getText().toString());
               thirdValue = TimeFormat.parsePairedNumber(thirdField.getText().toString());
               fourthValue = TimeFormat.parsePairedNumber(fourthField.getText().toString());
               decimalValue = TimeFormat.parseDecimal(decimalInput.getText().toString());
               // A null third or fourth value counts as missing for the pairing check that
               // follows.
               thirdMissing = thirdValue == null;
               fourthMissing = fourthValue == null;
            } catch (NumberFormatException e) {
               activity.showToast("Check this value.");
               return;
            }

            // The paired values must be either both set or both empty.
            if (thirdMissing != fourthMissing) {
               activity.showToast("Check this value.");
            } else {
               DatabaseHelper database = activity.database;
               // The amount is stored in normalized form, while the label is stored as entered
               // after trimming.
               String normalizedAmount = TimeFormat.normalizeAmount(amount);
               String note = UiStateHelpers.getTrimmedText(this.noteField);
               database.updateEntry(this.rowId, normalizedAmount, label, note, firstValue, secondValue, thirdValue, fourthValue, decimalValue, UiStateHelpers.getTrimmedText(this.tagField));
               // Dismissal comes after the write, so an exception from updateEntry leaves the
               // dialog open.
               this.dialog.dismiss();
               if (activity.screenState == 7) {
                  activity.showHiddenLogsScreen();
               } else {
                  activity.dispatchPendingAction(this.pendingId, this.pendingKind, this.pendingLabel);
               }
            }
         }
      }
   }
}
