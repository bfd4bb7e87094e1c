// Stand-in for CameraX's default surface processor (GL frame processing); no camera runs here: only the members this project calls.
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import java.util.LinkedHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundJob implements SurfaceTexture.OnFrameAvailableListener {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final LinkedHashMap outputSurfaces = new LinkedHashMap();
    public RenderPipeline pipeline;
    public SurfaceRenderer renderer;
    public SurfaceRenderer delegate;
    public HandlerScheduledExecutor executor;
    public Handler frameHandler;
    public int inputCount;
    public boolean released;
    /** Set once release has been asked for. */
    public boolean j;

    /** Runs task on the GL executor, or onRejected once released or when the executor refuses. */
    public final void submit(Runnable task, Runnable onRejected) {
        try {
            this.executor.execute(() -> {
                if (this.released) {
                    onRejected.run();
                } else {
                    task.run();
                }
            });
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }

    /** Releases once release was asked for and no input surface is left. */
    public final void a() {
        if (this.j && this.inputCount == 0) {
            this.released = true;
            this.outputSurfaces.clear();
        }
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (!this.released) {
            surfaceTexture.updateTexImage();
        }
    }
}
