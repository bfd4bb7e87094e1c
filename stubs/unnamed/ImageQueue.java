// Stand-in for CameraX: only the members this project calls.
package unnamed;

/** Takes frames from an image reader, counting those still being handled. */
public abstract class ImageQueue {
    public final Object lock = new Object();
    public int pendingCount;

    public abstract void process(ImageFrame frame);
}
