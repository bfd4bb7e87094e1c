// Stand-in for CameraX's camera-control capture result listener: only the members this project calls.
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

/** Sees each completed capture; answering true removes the listener. */
public interface CaptureResultHandler {
    boolean onCaptureCompleted(TotalCaptureResult result);
}
