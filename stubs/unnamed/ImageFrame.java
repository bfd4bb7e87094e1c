// Stand-in for CameraX: only the members this project calls.
package unnamed;

/** A camera image reader's queue of frames. */
public abstract class ImageFrame {
    /** The newest frame, dropping older ones, or null when none is waiting. */
    public abstract StateResult acquireLatest();
}
