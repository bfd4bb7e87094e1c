// Stand-in for CameraX's Camera2 camera control: only the members this project calls.
package unnamed;

public class CameraControlHandle {
    public Object captureControl;
    public final MeteringState meteringState = new MeteringState();
    public boolean active;

    /**
     * Does nothing here, while CameraX's control reports its new session config.
     */
    public void updateSessionConfig() {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public static final class MeteringState {
        public boolean active;
    }
}
