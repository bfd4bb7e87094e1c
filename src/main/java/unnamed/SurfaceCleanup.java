/*
 * Runs when a result arrives and releases a surface texture and its surface. It then decrements
 * the input count of whichever owner created it, either a background job or a throttled worker.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanup implements ResultConsumer {
    public final ThrottledWorker owner;
    public final SurfaceTexture texture;
    public final Surface surface;
    /** Set instead of owner when the single-input processor provided the surface. */
    public final BackgroundJob job;
    public final SurfaceTextureListenerRef request;

    public SurfaceCleanup(ThrottledWorker throttledWorker, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = throttledWorker;
        this.texture = surfaceTexture;
        this.surface = surface;
        this.job = null;
        this.request = null;
    }

    public SurfaceCleanup(BackgroundJob job, SurfaceTextureListenerRef request, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = null;
        this.texture = surfaceTexture;
        this.surface = surface;
        this.job = job;
        this.request = request;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceResult result = (SurfaceResult) obj;
        // The frame listener is detached before the texture and the surface are released.
        this.texture.setOnFrameAvailableListener(null);
        this.texture.release();
        this.surface.release();
        // Which field is set depends on the constructor used. A job only loses one input, while
        // the worker also loses one and then gets a chance to release itself once idle.
        if (this.job != null) {
            this.job.inputCount--;
            return;
        }
        ThrottledWorker throttledWorker = this.owner;
        throttledWorker.surfaceCount--;
        throttledWorker.releaseIfIdle();
    }
}
