/*
 * Handles a click on a reminder-interval button by opening either the activity's reminder picker
 * or a dialog of preset gaps, starting from the current value in choices[0].
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

/**
 * kind 0 opens the reminder picker. Any other value opens a list of minimum-gap presets. Both
 * report back through an IntervalTextUpdater bound to the same choices array and button.
 */
public final class ReminderIntervalClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int[] choices;
  public final StyledButton listener;
  public final byte kind;

  public ReminderIntervalClickListener(MainActivity mainActivity, int[] labels, StyledButton button, byte type) {
    this.kind = type;
    this.activity = mainActivity;
    this.choices = labels;
    this.listener = button;
  }

  @Override
  public final void onClick(View view) {
    byte kind = this.kind;
    StyledButton listener = this.listener;
    int[] choices = this.choices;
    if (kind == 0) {
      Uri uri = MainActivity.CONTROLLER_URI;
      // choices[0] is read as the current value, so an empty array throws
      // ArrayIndexOutOfBoundsException.
      int i = choices[0];
      MainActivity activity = this.activity;
      activity.showReminderPicker(i, new IntervalTextUpdater(activity, choices, listener, (byte) 0));
    } else {
      Uri uri = MainActivity.CONTROLLER_URI;
      int i = choices[0];
      MainActivity activity = this.activity;
      IntervalTextUpdater setter = new IntervalTextUpdater(activity, choices, listener, (byte) 1);
      String[] labels = {"No minimum time", "30 minutes", "1 hour", "2 hours", "4 hours", "Custom time…"};
      // The presets are minutes that match the first five labels; the sixth label, Custom time…,
      // has no preset entry, and TimeChoiceDialogListener receives both the presets and the
      // current value.
      int[] presets = {0, 30, 60, 120, 240};
      AlertDialogBuilder builder = new AlertDialogBuilder(activity);
      ((AlertParams) builder.target).title = "Minimum time between logs";
      builder.setItems(labels, new TimeChoiceDialogListener(activity, presets, setter, i, (byte) 0));
      builder.setNegativeButton("Cancel", null);
      builder.show();
    }
  }
}
