// Stand-in for CameraX's two-input OpenGL renderer: only the members this project calls.
package unnamed;

import android.view.Surface;

public final class DualTextureRenderer {
    public boolean glInitialized;
    public Thread glThread;
    public int primaryTextureId = -1;
    public int secondaryTextureId = -1;

    /** An output surface is taken only once GL is set up, on the GL thread. */
    public void registerOutputSurface(Surface surface) {
        GlChecks.checkState(glInitialized, true);
        GlChecks.checkThread(glThread);
    }
}
