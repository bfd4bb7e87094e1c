// Stand-in for CameraX's camera characteristics access failure: only the members this project calls.
package unnamed;

public class CameraAccessFailure extends Exception {
    public CameraAccessFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
