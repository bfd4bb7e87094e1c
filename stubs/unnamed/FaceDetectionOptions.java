// Stand-in for the ML Kit face detection client: only the members this project calls.
package unnamed;

/**
 * Snapshots a builder's detector settings; later builder changes leave it unchanged.
 */
public final class FaceDetectionOptions {
    public final ClassificationType classificationMode;
    public final LandmarkMode landmarkMode;
    public final ContourMode contourMode;
    public final PerformanceMode performanceMode;
    public final boolean trackingEnabled;
    public final float minFaceSize;

    public FaceDetectionOptions(FaceOptionsBuilder builder) {
        this.classificationMode = builder.classificationMode;
        this.landmarkMode = builder.landmarkMode;
        this.contourMode = builder.contourMode;
        this.performanceMode = builder.performanceMode;
        this.trackingEnabled = builder.trackingEnabled;
        this.minFaceSize = builder.minFaceSize;
    }
}
