// Stand-in for CameraX's camera repository initialization failure: only the members this project calls.
package unnamed;

public class CameraRepositoryException extends Exception {
    public CameraRepositoryException(Throwable cause) {
        super(cause);
    }
}
