// Stand-in for ML Kit's face detector options builder: only the members this project calls.
package unnamed;

public final class FaceDetectorConfigBuilder {
    /**
     * Each field starts null in this stub, while ML Kit's builder starts from set defaults such as
     * fast mode and a 0.1 minimum face size.
     */
    public LandmarkMode landmarkMode;
    public ClassificationMode classificationMode;
    public PerformanceMode performanceMode;
    public ContourMode contourMode;
    public Boolean trackingEnabled;
    public Float minFaceSize;
}
