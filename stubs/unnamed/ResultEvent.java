// Stand-in for a camera frame as the image analyzer is handed it (YUV_420_888): only the members this project calls.
package unnamed;

/** One frame: sensor time in ns, size, the luma plane (width x height) and the two chroma planes (half size each way). */
public final class ResultEvent extends WrappedFrame {
    public final long timestamp;
    public final int width;
    public final int height;
    public final byte[] y;
    public final byte[] u;
    public final byte[] v;

    public ResultEvent(long timestamp, int width, int height, byte[] y, byte[] u, byte[] v) {
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
        this.y = y;
        this.u = u;
        this.v = v;
    }

    /** The camera reuses the frame's buffer once it is closed; handed frames need no release. */
    public void close() {
    }
}
