// Stand-in for CameraX PreviewView's stream-state observer: only the members this project calls.
package unnamed;

public class px0 {
    // The preview's implementation view; g() completes once it has drawn its next frame.
    public Implementation M;
    public vx0 state;

    /** Records the preview's stream state. */
    public void a(vx0 state) {
        this.state = state;
    }

    public interface Implementation {
        ListenableFutureCompat g();
    }
}
