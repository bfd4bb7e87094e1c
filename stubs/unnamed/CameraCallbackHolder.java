// Stand-in for Camera2 interop's capture-callback holder (callback, listener set, request future): only the members this project calls.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CameraCallbackHolder extends CameraCaptureSession.CaptureCallback {
    public final byte kind;
    public Object callback;
    public Object listeners;
    public Object future;

    public CameraCallbackHolder(byte kind) {
        this.kind = kind;
    }
}
