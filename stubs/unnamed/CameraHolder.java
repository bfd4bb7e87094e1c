// Stand-in for Camera2 interop's camera holder: only the members this project calls.
package unnamed;

public final class CameraHolder {
    public Camera2Controller f;
    public boolean reopenPending;

    /** Whether the camera is to be opened again. */
    public final boolean c() {
        return this.reopenPending;
    }
}
