// Stand-in for CameraX's stream spec: only the members this project calls.
package unnamed;

public final class StreamSettings {
}
