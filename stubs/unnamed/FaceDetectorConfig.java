// Stand-in for ML Kit's face detector options: only the members this project calls.
package unnamed;

/**
 * Snapshots builder settings; the boxed tracking and size fields keep any null.
 */
public final class FaceDetectorConfig {
    public final LandmarkMode landmarkMode;
    public final ClassificationMode classificationMode;
    public final PerformanceMode performanceMode;
    public final ContourMode contourMode;
    public final Boolean trackingEnabled;
    public final Float minFaceSize;

    public FaceDetectorConfig(FaceDetectorConfigBuilder builder) {
        this.landmarkMode = builder.landmarkMode;
        this.classificationMode = builder.classificationMode;
        this.performanceMode = builder.performanceMode;
        this.contourMode = builder.contourMode;
        this.trackingEnabled = builder.trackingEnabled;
        this.minFaceSize = builder.minFaceSize;
    }
}
