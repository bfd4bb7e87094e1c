/*
 * Handles a view click by dispatching on a byte action fixed at construction to one MainActivity
 * operation for the stored entry id. Actions 0, 3 and 5 call tryStartMeasurement with true, and 1,
 * 4 and 6 call it with false. Action 2 expands the entry's timer and rebuilds the dashboard, 7
 * shows connected logs, and every other value opens the timer-marker dialog.
 */
package unnamed;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fennolin.app.MainActivity;

public final class ReminderClickListener implements android.view.View.OnClickListener {
   public final byte action;
   public final MainActivity activity;
   public final long entryId;

   /**
    * This constructor always stores action 8, which no case matches, so clicks open the marker
    * dialog.
    */
   public ReminderClickListener(MainActivity activity, long entryId, String label) {
      this.action = 8;
      this.activity = activity;
      this.entryId = entryId;
   }

   @Override
   public final void onClick(View view) {
      byte action = this.action;
      long id = this.entryId;
      MainActivity activity = this.activity;
      switch (action) {
         case 0: {
            Uri controllerUri = MainActivity.CONTROLLER_URI;
            activity.tryStartMeasurement(id, true, view);
            break;
         }
         case 1: {
            Uri controllerUri = MainActivity.CONTROLLER_URI;
            activity.tryStartMeasurement(id, false, view);
            break;
         }
         case 2: {
            Uri controllerUri = MainActivity.CONTROLLER_URI;
            // The id is added to expandedTimerIds before buildDashboard runs, so the rebuild runs
            // with the id already in the set.
            activity.onViewClick(view);
            activity.expandedTimerIds.add(id);
            activity.buildDashboard();
            break;
         }
         case 3: {
            Uri controllerUri = MainActivity.CONTROLLER_URI;
            activity.tryStartMeasurement(id, true, view);
            break;
         }
         case 4: {
            Uri controllerUri = MainActivity.CONTROLLER_URI;
            activity.tryStartMeasurement(id, false, view);
            break;
         }
         case 5: {
            Uri controllerUri = MainActivity.CONTROLLER_URI;
            activity.tryStartMeasurement(id, true, view);
            break;
         }
         case 6: {
            Uri controllerUri = MainActivity.CONTROLLER_URI;
            activity.tryStartMeasurement(id, false, view);
            break;
         }
         case 7: {
            Uri controllerUri = MainActivity.CONTROLLER_URI;
            activity.showConnectedLogs(id);
            break;
         }
         default: {
            Uri controllerUri = MainActivity.CONTROLLER_URI;
            // The dialog's content is a vertical layout: the minutes field on top, then a centred
            // row of preset buttons added with sectionLayoutParams(8).
            EditText input = activity.createInputField(2, "Minutes (blank disables)");
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(input);
            ViewGroup presetRow = UiStateHelpers.createGravityLayout(activity, Gravity.CENTER);
            int[] presets = new int[]{15, 30, 60};

            // Quick-pick buttons that fill the minutes field.
            for (int i = 0; i < 3; i++) {
               int minutes = presets[i];
               StyledButton button = activity.createButton(String.valueOf(minutes) + " min");
               button.setTextSize(12.0F);
               button.setOnClickListener(new ValueDisplayClickListener(input, minutes, (byte)0));
               // Zero width with weight 1 splits the row evenly, so the three 48 dp tall buttons
               // each take a third.
               presetRow.addView(button, new LinearLayout.LayoutParams(0, activity.dp(48), 1.0F));
            }

            layout.addView(presetRow, activity.sectionLayoutParams(8));
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            // Title, message and custom view are written straight onto the builder's target
            // AlertParams before show.
            AlertParams params = (AlertParams)builder.target;
            params.title = "Personal timer marker";
            params.message = "A personal reminder only; it is not medical guidance. Choose a quick duration or enter whole minutes.";
            params.view = layout;
            builder.setNegativeButton("Cancel", null);
            // Only Save acts on the input: MarkerClickListener gets the activity, the minutes
            // field and the entry id; Cancel has no listener.
            builder.setPositiveButton("Save", new MarkerClickListener(activity, input, id));
            builder.show();
         }
      }
   }

   /**
    * Any byte is accepted; values outside 0 to 7 behave like 8 and open the dialog.
    */
   public ReminderClickListener(MainActivity activity, long entryId, byte action) {
      this.action = action;
      this.activity = activity;
      this.entryId = entryId;
   }
}
