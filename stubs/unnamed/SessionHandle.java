// Stand-in for the CameraX synchronized capture session: only the members this project calls.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;

public final class SessionHandle {
    public final Object lock = new Object();
    public List surfaces;
    public CameraCaptureSession session;
}
