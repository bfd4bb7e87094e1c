// Stand-in for the CameraX OpenGL renderer state: only the members this project calls.
package unnamed;

import android.view.Surface;

public final class SurfaceRenderer {
    public boolean glInitialized;
    public Thread glThread;
    public int textureId;

    /** Sets GL up for the dynamic range; no camera GL pipeline runs on this host, so it fails. */
    public void configure(DynamicRange dynamicRange) {
        throw new IllegalStateException("No camera OpenGL pipeline on this host");
    }

    /** An output surface is taken only once GL is set up, on the GL thread. */
    public void registerOutputSurface(Surface surface) {
        // Only the checks run; unlike CameraX's renderer, the surface is not recorded anywhere.
        GlChecks.checkState(glInitialized, true);
        GlChecks.checkThread(glThread);
    }
}
