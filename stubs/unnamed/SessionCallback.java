// Stand-in for the CameraX capture session callback of camera capabilities: only the members this project calls.
package unnamed;

public final class SessionCallback {
    public final Object owner;
    public final byte tag;

    public SessionCallback(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }
}
