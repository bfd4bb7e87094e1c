// Stand-in for the CameraX surface release callback of a dual-surface processor: only the members this project calls.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class TextureCleanup implements ResultConsumer {
    public final ThrottledWorker owner;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureCleanup(ThrottledWorker owner, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object result) {
        this.texture.setOnFrameAvailableListener(null);
        this.texture.release();
        this.surface.release();
        this.owner.surfaceCount--;
        this.owner.releaseIfIdle();
    }
}
