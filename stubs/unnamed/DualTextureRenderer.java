// Stand-in for CameraX's two-input OpenGL renderer: only the members this project calls.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DualTextureRenderer {
    public final AtomicBoolean glInitialized = new AtomicBoolean(false);
    public Thread glThread;
    public int primaryTextureId = -1;
    public int secondaryTextureId = -1;
}
