/*
 * Handles a choice in a list of time presets and opens a custom entry dialog when the choice has
 * no fixed value. Variant 0 treats indices below 5 as presets and hands values[which] to an
 * IntervalTextUpdater; index 5 or higher opens an hours and minutes dialog prefilled from
 * initialMinutes. Other variants treat a negative entry in values as the custom option:
 * non-negative seconds go to a MetricsIntervalListener, and anything else opens a seconds dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennolin.app.MainActivity;

import java.util.function.IntConsumer;

public final class TimeChoiceDialogListener implements DialogInterface.OnClickListener {
   public final byte variant;
   public final MainActivity activity;
   public final int[] values;
   public final IntConsumer consumer;
   public final int initialMinutes;

   public TimeChoiceDialogListener(MainActivity activity, int[] values, IntConsumer consumer, int initialMinutes, byte variant) {
      this.variant = variant;
      this.activity = activity;
      this.values = values;
      this.consumer = consumer;
      this.initialMinutes = initialMinutes;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      byte variant = this.variant;
      int initial = this.initialMinutes;
      IntConsumer consumer = this.consumer;
      int[] values = this.values;
      if (variant == 0) {
         IntervalTextUpdater setter = (IntervalTextUpdater) consumer;
         Uri uri = MainActivity.CONTROLLER_URI;
         // The presets are expected in the first five slots of values; for example, choosing index
         // 2 sends values[2].
         if (which < 5) {
            setter.accept(values[which]);
         } else {
            MainActivity activity = this.activity;
            LinearLayout layout = UiStateHelpers.createOrientedLayout(activity, 0);
            layout.setPadding(activity.dp(24), activity.dp(8), activity.dp(24), 0);
            EditText hoursField = activity.createInputField(2, "Hours");
            EditText minutesField = activity.createInputField(2, "Minutes");
            // Negative initial minutes are clamped to 0 before splitting; for example, 135 shows 2
            // hours and 15 minutes.
            hoursField.setText(String.valueOf(Math.max(0, initial) / 60));
            minutesField.setText(String.valueOf(Math.max(0, initial) % 60));
            // Both fields share the row equally through weight 1, and the minutes field gets an 8
            // dp left gap.
            layout.addView(hoursField, new LinearLayout.LayoutParams(0, activity.dp(58), 1.0F));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, activity.dp(58), 1.0F);
            params.leftMargin = activity.dp(8);
            layout.addView(minutesField, params);
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            AlertParams alertParams = (AlertParams) builder.target;
            alertParams.title = "Custom time";
            alertParams.customView = layout;
            builder.setNegativeButton("Cancel", null);
            // The positive button gets no listener here; the Use time action is wired by the
            // DialogShowListener registered below, which receives the dialog, the setter, both
            // fields and the activity.
            builder.setPositiveButton("Use time", null);
            AppDialog customDialog = builder.create();
            customDialog.setOnShowListener(new DialogShowListener(customDialog, setter, hoursField, minutesField, activity));
            customDialog.show();
         }
      } else {
         MetricsIntervalListener listener = (MetricsIntervalListener) consumer;
         Uri uri = MainActivity.CONTROLLER_URI;
         int seconds = values[which];
         if (seconds >= 0) {
            listener.accept(seconds);
            // The list dialog closes only after the preset has been delivered.
            dialog.dismiss();
         } else {
            MainActivity activity = this.activity;
            TextView secondsField = activity.createInputField(2, "Seconds (1\u20133600)");
            // The prefill is at least 1, so an initial value of 0 or below shows 1.
            secondsField.setText(String.valueOf(Math.max(1, initial)));
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            AlertParams alertParams = (AlertParams) builder.target;
            alertParams.title = "After HR delay";
            alertParams.customView = secondsField;
            builder.setNegativeButton("Cancel", null);
            // Save hands the listener and the seconds field to a ChoiceClickListener of kind 15.
            builder.setPositiveButton("Save", new ChoiceClickListener(listener, secondsField, (byte) 15));
            builder.show();
            // The list dialog is dismissed after the seconds dialog has been shown.
            dialog.dismiss();
         }
      }
   }
}
