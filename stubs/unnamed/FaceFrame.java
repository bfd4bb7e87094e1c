// Stand-in for the ML Kit face detection result: only the members this project calls.
package unnamed;

/** A detected face in one camera frame. */
public class FaceFrame {
}
