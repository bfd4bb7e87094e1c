/*
 * Wraps a non-null Camera2 capture callback so it can be passed where a ScanCallback2 is expected.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper extends ScanCallback2 {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback2) {
        if (captureCallback2 != null) {
            this.captureCallback = captureCallback2;
        } else {
            Failures.failArgument("captureCallback is null");
            // The field is final and must be assigned on every path, so this throw ends the null
            // branch.
            throw null;
        }
    }
}
