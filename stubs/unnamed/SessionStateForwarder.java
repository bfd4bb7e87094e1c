// Stand-in for the CameraX capture session state callback forwarder: only the members this project calls.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionStateForwarder {
    public CameraCaptureSession.StateCallback callback;
}
