// Stand-in for the CameraX camera core: only the members this project calls.
package unnamed;

import android.os.Handler;

public class AvailabilityHandler extends Handler {
}
