/*
 * A Camera2Wrapper whose getCameraIds returns CameraManager.getConcurrentCameraIds(), the sets of
 * camera ids that can stream together. It rethrows CameraAccessException as CameraAccessError.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Set;

public final class CameraIdProvider extends Camera2Wrapper {
    @Override
    public final Set getCameraIds() throws CameraAccessError {
        try {
            return ((CameraManager) this.primary).getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            throw new CameraAccessError(e);
        }
    }

    public CameraIdProvider(Context context, CameraManagerHolder cameraManagerHolder) {
        super(context, cameraManagerHolder);
    }
}
