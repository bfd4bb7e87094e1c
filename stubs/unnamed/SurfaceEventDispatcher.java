// Stand-in for the CameraX surface request transformation listener of a background job: only the members this project calls.
package unnamed;

public final class SurfaceEventDispatcher {
    public final BackgroundJob job;
    public final SurfaceTextureListenerRef request;
    public final byte tag;

    public SurfaceEventDispatcher(BackgroundJob job, SurfaceTextureListenerRef request, byte tag) {
        this.job = job;
        this.request = request;
        this.tag = tag;
    }
}
