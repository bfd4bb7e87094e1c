// Stand-in for CameraX's camera manager compat base: only the members this project calls.
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Asks the platform camera manager; with no camera on the device every lookup fails.
 */
public class CameraManagerBase {
    public final Object cameraManager;
    public final Object params;

    public CameraManagerBase(Context context, Object params) {
        this.cameraManager = context.getSystemService("camera");
        this.params = params;
    }

    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessFailure {
        try {
            return ((CameraManager) this.cameraManager).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException | IllegalArgumentException e) {
            throw new CameraAccessFailure(e.getMessage(), e);
        }
    }
}
