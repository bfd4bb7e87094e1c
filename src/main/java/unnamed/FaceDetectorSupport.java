/*
 * Builds a fixed face detector configuration and reports whether the face detection module is
 * installed. The answer is cached in a shared AtomicReference, so the version lookup runs only
 * until a result has been stored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class FaceDetectorSupport {
    // Caches whether the face detection module is installed.
    public static final AtomicReference MODULE_AVAILABLE = new AtomicReference<>();

    /**
     * Every call returns the same settings: fast mode, tracking on, no landmarks, classifications
     * or contours, and faces at least 0.12 in size.
     */
    public static FaceDetectorConfig buildOptions(DetectorContext options) {
        FaceDetectorConfigBuilder builder = new FaceDetectorConfigBuilder();
        builder.landmarkMode = LandmarkMode.NO_LANDMARKS;
        builder.classificationMode = ClassificationMode.NO_CLASSIFICATIONS;
        builder.performanceMode = PerformanceMode.FAST;
        builder.contourMode = ContourMode.NO_CONTOURS;
        builder.trackingEnabled = Boolean.TRUE;
        builder.minFaceSize = 0.12f;
        return new FaceDetectorConfig(builder);
    }

    public static boolean isModuleAvailable() {
        AtomicReference cached = FaceDetectorSupport.MODULE_AVAILABLE;
        if (cached.get() != null) {
            return (Boolean) cached.get();
        }
        // A local version above zero counts as installed; zero or below caches false.
        boolean available = ModuleVersionLookup.localVersion(AppContextProvider.getInstance().getContext(),
                "com.google.mlkit.dynamite.face") > 0;
        cached.set(available);
        return available;
    }
}
