// Stand-in for CameraX's surface edge between processing nodes: only the members this project calls.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public class Disposable extends SurfaceNode {
    public int stage;
    public Matrix transform;
    public Rect cropRect;
    public int rotation;
    public UseCaseConfig config;
    public ConsumerState consumer;
    private boolean closed;

    public void dispose() {
        this.closed = true;
    }

    /**
     * An edge that no camera has filled holds no provider, so there is nothing to drop.
     */
    public void reset() {
    }

    @Override
    public void checkNotClosed() {
        if (this.closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }
}
