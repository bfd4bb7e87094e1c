// Stand-in for the CameraX camera core: only the members this project calls.
package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/** Hands camera availability changes to callback on the executor. */
public final class AvailabilityCallbackAdapter extends CameraManager.AvailabilityCallback {
    public final Executor executor;
    public final CameraManager.AvailabilityCallback callback;

    public AvailabilityCallbackAdapter(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        this.executor.execute(new CameraCallbackRunnable(this, cameraId, (byte) 0));
    }

    @Override
    public final void onCameraUnavailable(String cameraId) {
        this.executor.execute(new CameraCallbackRunnable(this, cameraId, (byte) 1));
    }
}
