// Stand-in for the ML Kit face detection client: only the members this project calls.
package unnamed;

/** The detector options as the app sets them: 2 selects the full setting for each mode. */
public final class FaceDetectorSettings {
    public int classificationMode;
    public int landmarkMode;
    public int contourMode;
    public int performanceMode;
    public boolean trackingEnabled;
    public float minFaceSize;
}
