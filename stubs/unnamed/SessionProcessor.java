// Stand-in for CameraX's session processor: only the members this project calls.
package unnamed;

public interface SessionProcessor {
}
