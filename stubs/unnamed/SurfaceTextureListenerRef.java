// Stand-in for the CameraX surface request: only the members this project calls.
package unnamed;

import android.util.Size;

public abstract class SurfaceTextureListenerRef {
    public Size size;
    public boolean primary;
    public CameraSource source;
}
