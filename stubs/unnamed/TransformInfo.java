// Stand-in for the CameraX surface transformation info: only the members this project calls.
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class TransformInfo {
    public final Size size;
    public final Rect cropRect;
    public final CameraRef camera;
    public final int rotationDegrees;
    public final boolean mirroring;

    public TransformInfo(Size size, Rect cropRect, CameraRef camera, int rotationDegrees, boolean mirroring) {
        this.size = size;
        this.cropRect = cropRect;
        this.camera = camera;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
