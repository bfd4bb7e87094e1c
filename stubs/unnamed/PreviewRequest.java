// Stand-in for a camera preview surface request (no camera here: requests come only from callers): only the members this project calls.
package unnamed;

import android.util.Size;

public final class PreviewRequest {
    public final Size resolution;
    public final TaskSource completer = new TaskSource();
    public boolean declined;

    public PreviewRequest(Size resolution) {
        this.resolution = resolution;
    }

    /** Answers the request without a surface; true only for the first answer. */
    public boolean willNotProvideSurface() {
        if (this.declined) {
            return false;
        }
        this.declined = true;
        return true;
    }

    /** Hands the request its surface (the first answer counts); with no camera to use it, no result follows. */
    public void provideSurface(android.view.Surface surface, java.util.concurrent.Executor executor, Acceptor resultListener) {
        // The executor and listener are ignored, while CameraX's SurfaceRequest reports the
        // surface's release to the listener.
        this.completer.complete(surface);
    }
}
