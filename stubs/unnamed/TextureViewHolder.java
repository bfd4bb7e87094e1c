// Stand-in for the CameraX TextureView preview implementation: only the members this project calls.
package unnamed;

import android.view.Surface;

public final class TextureViewHolder {
    public Surface surface;
    public Releasable2 releasable;
    public PendingFuture pendingFuture;
    public SurfaceTextureListenerRef listenerRef;
    public PreviewRequest surfaceRequest;
}
