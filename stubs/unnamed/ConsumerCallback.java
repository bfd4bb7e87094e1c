// Stand-in for CameraX's surface-edge send callback: only the members this project calls.
package unnamed;

public final class ConsumerCallback {
    public final ConsumerState state;
    public final byte kind;
    public Object surface;

    public ConsumerCallback(ConsumerState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }
}
