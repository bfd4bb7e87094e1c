/*
 * Tracks capture requests. Each wrapped capture callback gets a listener whose future joins a
 * pending list, and callers can then wait on or cancel all pending futures. Monitoring is on with
 * the no-argument constructor, off with the list constructor, and set by the flag in the third.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class RequestMonitor {
   public final boolean monitoring;
   public final List pending;

   public RequestMonitor() {
      this.monitoring = true;
      this.pending = Collections.synchronizedList(new ArrayList());
   }

   /**
    * The given list is used as is and is not wrapped in a synchronized list.
    */
   public RequestMonitor(ArrayList pending) {
      this.monitoring = false;
      this.pending = pending;
   }

   public RequestMonitor(boolean monitoring) {
      this.pending = Collections.synchronizedList(new ArrayList());
      this.monitoring = monitoring;
   }

   public CameraCaptureSession.CaptureCallback monitorCallback(CameraCaptureSession.CaptureCallback callback) {
      if (this.monitoring) {
         CameraCallbackHolder listener = new CameraCallbackHolder((byte) 3);
         ListenableFutureCompat future = (ListenableFutureCompat) listener.future;
         this.pending.add(future);
         Log.d("RequestMonitor", "RequestListener " + listener + " monitoring " + this);
         future.addListener(new DispatchRunnable2(this, listener, future, (byte) 17), ExecutorProvider2.executor());
         // The listener is placed first in the composite, ahead of the caller's callback.
         List callbacks = Arrays.asList(new CameraCaptureSession.CaptureCallback[]{listener, callback});
         callback = new CompositeCaptureCallback(callbacks);
      }

      return callback;
   }

   public ListenableFutureCompat whenAllComplete() {
      List requests = this.pending;
      // An empty list returns the shared NULL_RESULT. Otherwise the futures are copied into a new
      // list, so requests added afterwards are not part of the wait.
      return requests.isEmpty() ? ImmediateResult.NULL_RESULT : p42.d(p42.f(new CollectedFutures(new ArrayList(requests), false, ExecutorProvider2.executor()), new TextHolder(new Logger4((byte) 13), (byte) 20), ExecutorProvider2.executor()));
   }

   public void cancelAll() {
      // Cancelling runs over a copy, so changes to the pending list during cancellation do not
      // affect the loop. A null entry makes requireNonNull throw.
      LinkedList queue = new LinkedList(this.pending);

      while (!queue.isEmpty()) {
         Objects.requireNonNull((ListenableFutureCompat) queue.poll()).cancel(true);
      }

   }
}
