/*
 * Adapts the platform CameraManager held in the inherited primary field to the wrapper's own
 * methods. It looks up camera characteristics and opens a camera, and it turns the checked
 * CameraAccessException into CameraAccessError so that callers handle only one exception type.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

public class Camera2Wrapper extends CameraManagerWrapper {
    @Override
    public final CameraCharacteristics getCameraCharacteristics2(String cameraId) throws CameraAccessError {
        try {
            // The cast assumes the superclass stored a CameraManager in primary; any other object
            // there fails with ClassCastException before the lookup runs.
            return ((CameraManager) this.primary).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw new CameraAccessError(e);
        }
    }

    @Override
    public final void openCamera2(String cameraId, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessError {
        // The open result arrives later through stateCallback on the given executor, so only a
        // synchronous access failure is caught here.
        try {
            ((CameraManager) this.primary).openCamera(cameraId, executor, stateCallback);
        } catch (CameraAccessException e) {
            throw new CameraAccessError(e);
        }
    }

    public Camera2Wrapper(Context context, CameraManagerHolder cameraManagerHolder) {
        super(context, cameraManagerHolder);
    }
}
