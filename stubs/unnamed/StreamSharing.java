// Stand-in for CameraX's stream sharing use case: only the members this project calls.
package unnamed;

public final class StreamSharing {
}
