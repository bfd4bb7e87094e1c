// Stand-in for the CameraX settable deferred surface: only the members this project calls.
package unnamed;

public abstract class SettableSurface {
    public abstract FutureResult getSurfaceFuture();
}
