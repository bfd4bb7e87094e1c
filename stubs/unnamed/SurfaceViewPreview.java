// Stand-in for the CameraX SurfaceView preview implementation: only the members this project calls.
package unnamed;

import android.view.SurfaceView;

public final class SurfaceViewPreview {
    public SurfaceView surfaceView;
    public SurfaceCallback surfaceCallback;
}
