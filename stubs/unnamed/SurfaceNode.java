// Stand-in for the CameraX surface edge of the processing node: only the members this project calls.
package unnamed;

public abstract class SurfaceNode {
    public StreamSpecification streamSpec;
    public boolean hasTransform;
    public boolean consumerLinked;
    public SettableSurface settableSurface;

    public abstract void checkNotClosed();
}
