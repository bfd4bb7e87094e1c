// Stand-in for CameraX's camera manager compat parameters: only the members this project calls.
package unnamed;

public final class CameraManagerHolder {
}
