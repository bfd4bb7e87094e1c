// Stand-in for the CameraX camera core: only the members this project calls.
package unnamed;

import android.hardware.camera2.CameraManager;

/** Hears cameras come and go. */
public class AvailabilityListener extends CameraManager.AvailabilityCallback {
}
