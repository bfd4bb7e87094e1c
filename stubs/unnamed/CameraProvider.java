// Stand-in for CameraX's process camera provider (no camera device here: it lists none and binds none): only the members this project calls.
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class CameraProvider {
    public static Future getInstance(Context context) {
        return CompletableFuture.completedFuture(new CameraProvider());
    }

    public final void unbindAll() {
    }

    public final ArrayList getCameraInfos() {
        return new ArrayList();
    }

    public final BoundCamera bind(Object lifecycleOwner, Object cameraInfo, Object... useCases) {
        throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
    }
}
