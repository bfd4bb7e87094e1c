/*
 * Stores a kind byte and four untyped arguments, and run casts the arguments according to kind and
 * performs one action. Kinds 0 to 2 forward camera capture callbacks, 3 imports an image from a
 * Uri, 4 and 5 validate rate inputs from a dialog, 6 calls Schedulers.b, and any other kind
 * releases a Surface. Arguments passed in the wrong types fail with ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.view.Surface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;

import java.io.File;
import java.util.List;

// Runs one of several deferred actions, selected by kind, on up to four captured arguments.
public final class TaggedRunnable implements Runnable {
   /**
    * Selects the branch in run; the four Object fields take whatever types that branch casts them
    * to, such as holder, session, request and total result for kind 0.
    */
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public TaggedRunnable(Object first, Object second, Object third, Object fourth, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;

      switch (kind) {
         // Kinds 0 to 2 forward a capture event to the CaptureCallback kept in the holder, with
         // the argument order session, request, then result or failure.
         case 0:
            CameraCallbackHolder callbackHolder = (CameraCallbackHolder)first;
            CameraCaptureSession session = (CameraCaptureSession)second;
            CaptureRequest request = (CaptureRequest)third;
            TotalCaptureResult result = (TotalCaptureResult)fourth;
            ((CameraCaptureSession.CaptureCallback)callbackHolder.callback).onCaptureCompleted(session, request, result);
            return;
         case 1:
            CameraCallbackHolder holder1 = (CameraCallbackHolder)first;
            CameraCaptureSession session1 = (CameraCaptureSession)second;
            CaptureRequest request1 = (CaptureRequest)third;
            CaptureResult result1 = (CaptureResult)fourth;
            ((CameraCaptureSession.CaptureCallback)holder1.callback).onCaptureProgressed(session1, request1, result1);
            return;
         case 2:
            CameraCallbackHolder holder0 = (CameraCallbackHolder)first;
            CameraCaptureSession session0 = (CameraCaptureSession)second;
            CaptureRequest request0 = (CaptureRequest)third;
            CaptureFailure failure = (CaptureFailure)fourth;
            ((CameraCaptureSession.CaptureCallback)holder0.callback).onCaptureFailed(session0, request0, failure);
            return;
         case 3:
            MainActivity activity = (MainActivity)first;
            ScheduleEntry2 entry2 = (ScheduleEntry2)second;
            Uri uri = (Uri)third;
            File file = (File)fourth;
            Uri controllerUri = MainActivity.CONTROLLER_URI;

            String importedPath;
            try {
               // Entries with type 4 are imported as custom icons, others as photos.
               importedPath = entry2.type == 4
                  ? PhotoStore.importCustomIcon(activity, uri)
                  : PhotoStore.importPhoto(activity, uri);
               // The temporary file is deleted on success and again in the catch, so it is removed
               // whether or not the import throws.
               PhotoStore.deleteFile(file);
               // UI changes are posted with runOnUiThread: DispatchRunnable2 kind 11 carries the
               // imported path, and on any exception PhotoImportErrorTask kind 6 runs instead.
               activity.runOnUiThread(new DispatchRunnable2(activity, entry2, importedPath, (byte)11));
            } catch (Exception e) {
               PhotoStore.deleteFile(file);
               activity.runOnUiThread(new PhotoImportErrorTask(activity, (byte)6));
            }
            return;
         case 4:
            EditText editText4 = (EditText)first;
            BluetoothDeviceManager manager3 = (BluetoothDeviceManager)second;
            // The heart-rate display is the EditText stored in manager3.database.
            TextView textView2 = (EditText)manager3.database;
            TextUpdateRunnable updateRunnable2 = (TextUpdateRunnable)third;
            DialogHandle dialogHandle2 = (ModalDialog)fourth;
            Uri controllerUri2 = MainActivity.CONTROLLER_URI;
            String trimmed2 = UiStateHelpers.getTrimmedText(editText4);
            // A blank entry is accepted: the display is cleared, the update runs and the dialog
            // closes without parsing.
            if (trimmed2.isEmpty()) {
               textView2.setText("");
               updateRunnable2.run();
               dialogHandle2.dismiss();
               return;
            }

            try {
               // Parsing only validates; its result is discarded, and a NumberFormatException
               // keeps the dialog open with an error on the focused field.
               TimeFormat.parseHeartRate(trimmed2);
            } catch (NumberFormatException e) {
               editText4.setError("Check the heart-rate value.");
               editText4.requestFocus();
               return;
            }

            textView2.setText(trimmed2);
            // A saved value sets scanCallback to MANUAL and empties stopScanTask.
            manager3.scanCallback = "MANUAL";
            manager3.stopScanTask = "";
            updateRunnable2.run();
            dialogHandle2.dismiss();
            return;
         case 5:
            EditText editText3 = (EditText)first;
            BluetoothDeviceManager manager2 = (BluetoothDeviceManager)second;
            TextUpdateRunnable updateRunnable1 = (TextUpdateRunnable)third;
            DialogHandle dialogHandle1 = (ModalDialog)fourth;
            Uri controllerUri1 = MainActivity.CONTROLLER_URI;

            try {
               // Unlike kind 4, blank input gets no special case and the text is parsed as typed;
               // a failure sets the error without requesting focus, while the stored text is
               // trimmed.
               TimeFormat.parseRespiratoryRate(editText3.getText().toString());
            } catch (NumberFormatException e) {
               editText3.setError("Check the respiratory-rate value.");
               return;
            }

            ((EditText)manager2.keyStore).setText(editText3.getText().toString().trim());
            updateRunnable1.run();
            dialogHandle1.dismiss();
            return;
         case 6:
            // Kind 6 passes the list, generational id, configuration and database straight to
            // Schedulers.b.
            Schedulers.b((List)first, (WorkGenerationalId)second, (Configuration)third, (WorkDatabase)fourth);
            return;
         default:
            // Every other kind releases the given Surface and clears the holder's references tied
            // to it.
            TextureViewHolder holder = (TextureViewHolder)first;
            Surface surface = (Surface)second;
            PendingFuture future = (PendingFuture)third;
            SurfaceTextureListenerRef listener = (SurfaceTextureListenerRef)fourth;
            LogUtil.debug("TextureViewImpl", "Safe to release surface.");
            // The releasable is notified and dropped before the Surface itself is released.
            Releasable2 releasable = holder.releasable;
            if (releasable != null) {
               releasable.notifyReleased();
               holder.releasable = null;
            }

            surface.release();
            // The future and listener are cleared only if the holder still points at the ones
            // captured here, so newer ones set after this task was created survive.
            if (holder.pendingFuture == future) {
               holder.pendingFuture = null;
            }

            if (holder.listenerRef == listener) {
               holder.listenerRef = null;
            }
      }
   }
}
