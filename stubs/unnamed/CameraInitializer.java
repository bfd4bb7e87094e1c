// Stand-in for CameraX's camera initializer: only the members this project calls.
package unnamed;

public final class CameraInitializer {
    public final Object lock = new Object();
}
