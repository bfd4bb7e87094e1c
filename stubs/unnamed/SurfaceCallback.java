// Stand-in for the CameraX SurfaceView holder callback: only the members this project calls.
package unnamed;

import android.util.Size;

public abstract class SurfaceCallback {
    public SurfaceViewPreview owner;
    public PreviewRequest surfaceRequest;
    public DispatchTask onSurfaceDone;
    public Size targetSize;
    public boolean pendingCancel;
    public boolean surfaceProvided;

    public abstract void clearPending();

    public abstract boolean tryToComplete();
}
