// Stand-in for CameraX's surface request: only the members this project calls.
package unnamed;

public class SurfaceRequest {
}
