// Stand-in for CameraX's capture request key to config option conversion: only the members this project calls.
package unnamed;

import android.hardware.camera2.CaptureRequest;

public abstract class KeyConverter {
    public static ConfigOption toConfigOption(CaptureRequest.Key key) {
        return RequestOptionKeys.of(key);
    }
}
