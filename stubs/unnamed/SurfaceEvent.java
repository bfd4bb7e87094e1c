// Stand-in for the CameraX surface request result: only the members this project calls.
package unnamed;

import android.view.Surface;

public final class SurfaceEvent {
    public final int code;
    public final Surface surface;

    public SurfaceEvent(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
