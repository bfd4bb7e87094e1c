// Stand-in for CameraX's surface-request cancellation: only the members this project calls.
package unnamed;

public class RequestCancelledException extends Exception {
}
