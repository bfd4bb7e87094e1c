// Stand-in for CameraX's camera characteristics compat: only the members this project calls.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraCharacteristicsWrapper {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Reads the platform object each time, while CameraX's compat caches most keys' values.
     */
    public final Object get(CameraCharacteristics.Key key) {
        return this.characteristics.get(key);
    }
}
