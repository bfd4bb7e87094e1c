// Stand-in for the CameraX stream configuration: only the members this project calls.
package unnamed;

public final class StreamConfig {
    public boolean yuvRequested;
}
