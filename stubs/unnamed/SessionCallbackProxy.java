// Stand-in for the CameraX capture session state callback adapter: only the members this project calls.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionCallbackProxy {
    public CameraCaptureSession.StateCallback delegate;
}
