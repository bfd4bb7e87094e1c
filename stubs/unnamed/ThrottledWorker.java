// Stand-in for the CameraX dual-surface processor: only the members this project calls.
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

public abstract class ThrottledWorker implements SurfaceTexture.OnFrameAvailableListener {
    public interface Target {
        void configure(DynamicRange dynamicRange);
    }

    public Target delegate;
    public boolean released;
    public boolean f;
    public int inputCount;
    public int surfaceCount;
    public DualTextureRenderer renderer;
    public Executor executor;
    public Handler frameHandler;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public final LinkedHashMap outputSurfaces = new LinkedHashMap();

    public abstract void a();

    public abstract void releaseIfIdle();
}
