// Stand-in for CameraX's camera initialization: only the members this project calls.
package unnamed;

/** One step of camera setup (kind 1: initialize the camera provider). */
public final class InitStep {
    public final Object setup;
    public final byte kind;

    public InitStep(Object setup, byte kind) {
        this.setup = setup;
        this.kind = kind;
    }
}
