// Stand-in for the CameraX deferrable surface closed error: only the members this project calls.
package unnamed;

public final class SurfaceClosedError extends Exception {
    public final Surface2 surface;

    public SurfaceClosedError(String message, Surface2 surface) {
        super(message);
        this.surface = surface;
    }
}
