// Stand-in for CameraX's camera characteristics compat: only the members this project calls.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraDetails {
    public final CameraCharacteristics characteristics;
    public final String cameraId;

    public CameraDetails(CameraCharacteristics characteristics, String cameraId) {
        this.characteristics = characteristics;
        this.cameraId = cameraId;
    }
}
