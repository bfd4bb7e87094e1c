// Stand-in for the CameraX camera core: only the members this project calls.
package unnamed;

import android.os.Handler;

/** The handler camera availability is reported on; c is the camera whose open it may retry. */
public class AvailabilityHandler extends Handler {
    public Camera2Controller c;
}
