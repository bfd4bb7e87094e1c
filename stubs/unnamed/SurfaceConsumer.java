// Stand-in for a CameraX surface result consumer: only the members this project calls.
package unnamed;

public interface SurfaceConsumer {
    void accept(SurfaceEvent event);
}
