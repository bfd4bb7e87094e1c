// Stand-in for CameraX's surface request result: only the members this project calls.
package unnamed;

public final class SurfaceResult {
}
