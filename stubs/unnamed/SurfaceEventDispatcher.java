// Stand-in for a CameraX surface event dispatcher: only the members this project calls.
package unnamed;

public final class SurfaceEventDispatcher {
}
