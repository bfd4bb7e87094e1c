// Stand-in for a CameraX frame held for release: only the members this project calls.
package unnamed;

public abstract class WrappedFrame implements Releasable {
}
