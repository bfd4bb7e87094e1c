// Stand-in for CameraX's Camera2 implementation config options: only the members this project calls.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public abstract class RequestOptionKeys {
    public static final ConfigOption SESSION_CALLBACK = new ConfigOption("camera2.cameraCaptureSession.stateCallback", CameraCaptureSession.StateCallback.class, null);

    // One option per capture request key, keyed by the key's name.
    public static ConfigOption of(CaptureRequest.Key key) {
        return new ConfigOption("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }
}
