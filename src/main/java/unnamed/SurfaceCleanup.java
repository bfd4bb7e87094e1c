package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanup implements ResultConsumer {
    public final ThrottledWorker owner;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceCleanup(ThrottledWorker throttledWorker, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = throttledWorker;
        this.texture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceResult result = (SurfaceResult) obj;
        this.texture.setOnFrameAvailableListener(null);
        this.texture.release();
        this.surface.release();
        ThrottledWorker throttledWorker = this.owner;
        throttledWorker.surfaceCount--;
        throttledWorker.releaseIfIdle();
    }
}
