// Stand-in for CameraX's process camera provider (no camera device here: it lists and binds only cameras handed in): only the members this project calls.
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class CameraProvider {
    /** The cameras present: none unless one is handed in. */
    public static final ArrayList<CameraDescriptor> present = new ArrayList<>();

    public static Future getInstance(Context context) {
        // Completes at once with a new provider on each call, while CameraX initializes
        // asynchronously and reuses one process-wide provider.
        return CompletableFuture.completedFuture(new CameraProvider());
    }

    /**
     * Does nothing here, while CameraX unbinds every bound use case.
     */
    public final void unbindAll() {
    }

    public final ArrayList getCameraInfos() {
        return new ArrayList(present);
    }

    /** Binds the selected camera; its frames go to each analysis use case's analyzer on the analyzer's executor. */
    public final BoundCamera bind(Object lifecycleOwner, Object cameraInfo, Object... useCases) {
        for (CameraDescriptor camera : new ArrayList<>(present)) {
            for (Object filter : ((CameraFilterSet) cameraInfo).filters) {
                if (filter instanceof CameraIdFilter && camera.cameraId.equals(((CameraIdFilter) filter).cameraId)) {
                    for (Object useCase : useCases) {
                        if (useCase instanceof ImageAnalysisCase && ((ImageAnalysisCase) useCase).analyzer != null) {
                            ImageAnalysisCase analysis = (ImageAnalysisCase) useCase;
                            for (ResultEvent frame : camera.frames) {
                                analysis.analyzerExecutor.execute(() -> analysis.analyzer.process(frame));
                            }
                        }
                    }
                    return new BoundCamera();
                }
            }
        }
        throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
    }
}
