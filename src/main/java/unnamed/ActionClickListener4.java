/*
 * Acts as one click handler shared by several screens, picking its action from the variant byte
 * given at construction. The three Object fields are cast to different types in each branch, so
 * the caller must pass the trio that matches the variant. Variant 0 records a ping response and
 * refreshes. 1 opens a note edit dialog. 2 applies a chosen entry's values to a form and closes
 * its dialog. 3 saves a device and closes a dialog. 4 starts a sprint session from a distance
 * field and a seek bar. Any other value saves a tracker with a builtin source.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.fennolin.app.CoverSpec;
import com.fennolin.app.MainActivity;
import com.fennolin.app.PerformanceActivity;

import java.util.TimeZone;
import java.util.UUID;

public final class ActionClickListener4 implements View.OnClickListener {
   /**
    * Selects the branch in onClick; any value outside 0 to 4 falls to the final else branch.
    */
   public final byte variant;
   /**
    * The type of this and the next two fields depends on variant; a mismatched argument fails with
    * ClassCastException only when the view is clicked, not when the listener is built.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   public ActionClickListener4(Object first, Object second, Object third, byte variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void onClick(View view) {
      byte variant = this.variant;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      if (variant == 0) {
         MainActivity activity = (MainActivity) first;
         ReferenceHolder holder = (ReferenceHolder) second;
         String text = (String) third;
         Uri uri = MainActivity.CONTROLLER_URI;
         new SessionStore(activity.database).respondToPing(holder.id, text);
         activity.requestRefresh();
      } else if (variant == 1) {
         MainActivity activity = (MainActivity) first;
         BluetoothDeviceManager form = (BluetoothDeviceManager) second;
         ExecutorProvider provider = (ExecutorProvider) third;
         Uri uri = MainActivity.CONTROLLER_URI;
         // The runnable handed to the dialog carries the activity, provider and form, so it can
         // act on the note once the dialog reports back; the label, numeric argument and empty
         // initial text are passed through unchanged.
         activity.showEditDialog("Note", (EditText) form.scanner, 147457, "", new DispatchRunnable2(activity, provider, form, (byte) 15));
      } else if (variant == 2) {
         MainActivity activity = (MainActivity) first;
         PendingEntry entry = (PendingEntry) second;
         EntryValues values = (EntryValues) third;
         Uri uri = MainActivity.CONTROLLER_URI;
         activity.onViewClick(view);
         ((EditText) entry.form.database).setText(String.valueOf(values.value));
         BluetoothDeviceManager form = entry.form;
         ((long[]) form.appContext)[0] = values.timestamp;
         form.scanCallback = "HEALTH_CONNECT";
         form.stopScanTask = values.source;
         // The current log is cleared and pending work cancelled before onApplied runs and before
         // the dialog is dismissed.
         activity.currentLog = null;
         activity.cancelPending();
         entry.onApplied.run();
         entry.dialog.dismiss();
      } else if (variant == 3) {
         RestoreManager manager = (RestoreManager) first;
         DeviceEntry device = (DeviceEntry) second;
         DialogHandle dialog = (DeviceAction) third;
         MainActivity activity = (MainActivity) manager.archiveReader;
         ((DatabaseHelper) activity.bleScanner.database).saveDevice(device);
         dialog.dismiss();
         activity.showConnectedDevices();
         // Only this one provider string gets the extra pairing key dialog, opened after the
         // connected devices view is shown.
         if ("xiaomi_smart_band_9".equals(device.provider)) {
            activity.showPairingKeyDialog(device);
         }
      } else if (variant == 4) {
         PerformanceActivity activity = (PerformanceActivity) first;
         EditText distanceField = (EditText) second;
         ProgressBar seekBar = (SeekBar) third;
         int background = PerformanceActivity.colorBackground;

         try {
            double distance = Double.parseDouble(distanceField.getText().toString().trim());
            // Values outside the range (0, 100000] go down the same error path as unparsable text;
            // for example 0, -5 or 150000 all show the field error and create no session.
            if (distance <= 0.0 || distance > 100000.0) {
               throw new NumberFormatException();
            }

            // The session is created first so its id exists before the DRAFT to BASELINE
            // transition is recorded; the transition gets a fresh random UUID plus wall-clock and
            // elapsed-realtime stamps.
            activity.sessionId = activity.sessionRepository.createSprintSession(distance, seekBar.getProgress(), System.currentTimeMillis(), TimeZone.getDefault().getID()).id;
            activity.sessionRepository
               .transitionSession(activity.sessionId, "DRAFT", "BASELINE", UUID.randomUUID().toString(), System.currentTimeMillis(), SystemClock.elapsedRealtime());
            // Rendering runs only after both repository calls succeed.
            activity.render();
         } catch (NumberFormatException e) {
            distanceField.setError("Enter a valid distance.");
         }
      } else {
         TrackerIdentitySheet sheet = (TrackerIdentitySheet) first;
         DialogHandle dialog = (DeviceAction) second;
         ItemData item = (ItemData) third;
         // The item id is prefixed to form the source, e.g. id "a7" becomes "builtin:a7", paired
         // with the default cover spec switched to FIT mode.
         sheet.saveTracker(sheet.tracker.withSource("builtin:".concat(item.id), CoverSpec.DEFAULT.withMode(CoverSpec.Mode.FIT)));
         dialog.dismiss();
      }
   }
}
