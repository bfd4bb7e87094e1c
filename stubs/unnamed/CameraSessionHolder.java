// Stand-in for Camera2 interop's session holder: only the members this project calls.
package unnamed;

public final class CameraSessionHolder {
    public FailureCallback g;
}
