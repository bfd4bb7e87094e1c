// Stand-in for CameraX's image info: only the members this project calls.
package unnamed;

public interface FrameInfo {
}
