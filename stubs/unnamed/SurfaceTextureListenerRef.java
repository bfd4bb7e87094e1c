// Stand-in for the CameraX surface request: only the members this project calls.
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public abstract class SurfaceTextureListenerRef {
    public Size size;
    public boolean primary;
    public CameraSource source;

    public abstract void provideSurface(Surface surface, Executor executor, ResultConsumer resultListener);

    public abstract void addListener(Executor executor, Object listener);
}
