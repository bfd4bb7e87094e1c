// Stand-in for CameraX's camera access exception compat: only the members this project calls.
package unnamed;

public class CameraAccessError extends Exception {
    public CameraAccessError(Throwable cause) {
        super(cause);
    }
}
