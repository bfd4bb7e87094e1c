// Stand-in for the ML Kit face detection client: only the members this project calls.
package unnamed;

public final class FaceOptionsBuilder {
    /**
     * Fields start null, false and 0 in this stub, while ML Kit's builder starts from set defaults
     * such as a 0.1 minimum face size.
     */
    public ClassificationType classificationMode;
    public LandmarkMode landmarkMode;
    public ContourMode contourMode;
    public PerformanceMode performanceMode;
    public boolean trackingEnabled;
    public float minFaceSize;
}
