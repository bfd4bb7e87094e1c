/*
 * Forwards one camera-device lifecycle event to the CameraDevice.StateCallback held in
 * CameraDeviceCallback.stateCallback. Kind picks the event: 0 is onClosed, 1 is onDisconnected,
 * and any other value is onOpened. Because the call is wrapped in a Runnable, the callback fires
 * on whatever thread or executor runs it.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraStateNotifier implements Runnable {
    public final byte kind;
    public final CameraDeviceCallback callbacks;
    public final CameraDevice device;

    public CameraStateNotifier(CameraDeviceCallback cameraDeviceCallback, CameraDevice cameraDevice, byte b) {
        this.kind = b;
        this.callbacks = cameraDeviceCallback;
        this.device = cameraDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CameraDevice.StateCallback) this.callbacks.stateCallback).onClosed(this.device);
                break;
            case 1:
                ((CameraDevice.StateCallback) this.callbacks.stateCallback).onDisconnected(this.device);
                break;
            default:
                ((CameraDevice.StateCallback) this.callbacks.stateCallback).onOpened(this.device);
                break;
        }
    }
}
