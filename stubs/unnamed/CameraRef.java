// Stand-in for CameraX's camera internal reference: only the members this project calls.
package unnamed;

public final class CameraRef {
}
