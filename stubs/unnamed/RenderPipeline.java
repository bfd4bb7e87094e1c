// Stand-in for CameraX's effect render pipeline (no GL renderer runs on this host): only the members this project calls.
package unnamed;

import android.view.Surface;

public final class RenderPipeline {
    public boolean state;
    public Surface outputSurface;
    public InputFormat inputFormat;
    public Object pendingConfig;

    // Without a GL renderer there is no program to rebuild; the config is kept as the one in use.
    public void reconfigure(Object config) {
        this.pendingConfig = config;
    }
}
