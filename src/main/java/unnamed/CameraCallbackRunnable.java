/*
 * Forwards one camera availability change to the adapter's callback when run, so the notification
 * can be posted to another thread or handler.
 */
package unnamed;

public final class CameraCallbackRunnable implements Runnable {
    public final byte kind;
    public final AvailabilityCallbackAdapter adapter;
    public final String cameraId;

    public CameraCallbackRunnable(AvailabilityCallbackAdapter availabilityCallbackAdapter, String str, byte b) {
        this.kind = b;
        this.adapter = availabilityCallbackAdapter;
        this.cameraId = str;
    }

    @Override
    public final void run() {
        // Kind 0 reports the camera as available; every other kind value falls to the unavailable
        // callback.
        switch (this.kind) {
            case 0:
                this.adapter.callback.onCameraAvailable(this.cameraId);
                return;
            default:
                this.adapter.callback.onCameraUnavailable(this.cameraId);
                return;
        }
    }
}
