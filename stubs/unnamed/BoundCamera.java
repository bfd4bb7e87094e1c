// Stand-in for CameraX's bound camera and its torch control: only the members this project calls.
package unnamed;

/** A camera bound to use cases: only a camera handed to CameraProvider is ever bound. */
public final class BoundCamera {
    public final Control cameraControl = new Control();

    public static final class Control {
        public final Torch torch = new Torch();
    }

    public static final class Torch {
        public boolean enabled;

        /**
         * Only records the value, while CameraX's call returns a future.
         */
        public void enable(boolean on) {
            this.enabled = on;
        }
    }
}
