// Stand-in for CameraX's initialization step function: only the members this project calls.
package unnamed;

/** Runs one step of camera setup once the previous one is done (kind 13: initialize the camera provider). */
public final class StepFunction implements FutureTransform {
    public final Object step;
    public final byte kind;

    public StepFunction(Object step, byte kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public ListenableFutureCompat apply(Object input) {
        // No camera device is present on this host, so the camera provider cannot initialize.
        return new ImmediateResult(new IllegalStateException("No camera is available on this device"), (byte) 1);
    }
}
