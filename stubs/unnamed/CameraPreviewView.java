// Stand-in for the CameraX preview view: only the members this project calls.
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Shows the camera preview; its surface provider is the view's surface holder.
 */
public final class CameraPreviewView extends SurfaceView {
    public CameraPreviewView(Context context) {
        super(context);
    }

    public final Object getSurfaceProvider() {
        return getHolder();
    }
}
