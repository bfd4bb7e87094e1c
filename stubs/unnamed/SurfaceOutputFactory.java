// Stand-in for the CameraX surface output creator of a processing node: only the members this project calls.
package unnamed;

public final class SurfaceOutputFactory implements FutureTransform {
    public final SurfaceNode node;
    public final SettableSurface surface;
    public final int format;
    public final TransformInfo inputInfo;
    public final TransformInfo outputInfo;

    public SurfaceOutputFactory(SurfaceNode node, SettableSurface surface, int format, TransformInfo inputInfo, TransformInfo outputInfo) {
        this.node = node;
        this.surface = surface;
        this.format = format;
        this.inputInfo = inputInfo;
        this.outputInfo = outputInfo;
    }

    /**
     * The input and every field go unused here, whereas CameraX builds the output surface from
     * them.
     */
    @Override
    public ListenableFutureCompat apply(Object input) {
        // No camera device is present on this host, so no surface output is made.
        return new ImmediateResult(new IllegalStateException("No camera is available on this device"), (byte) 1);
    }
}
