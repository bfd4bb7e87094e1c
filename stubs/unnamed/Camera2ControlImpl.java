// Stand-in for CameraX's Camera2 camera control implementation: only the members this project calls.
package unnamed;

import java.util.ArrayList;

public final class Camera2ControlImpl implements ControlImplementation {
    public final Camera2Control camera2Control = new Camera2Control();

    public static final class Camera2Control {
        // Request options waiting for the next repeating request; no camera device takes them.
        public final ArrayList pendingOptions = new ArrayList();

        public void addRequestOptions(ViewDelegate options) {
            this.pendingOptions.add(options);
        }
    }
}
