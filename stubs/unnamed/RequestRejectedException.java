// Stand-in for CameraX's rejected surface request: only the members this project calls.
package unnamed;

public class RequestRejectedException extends RuntimeException {
}
