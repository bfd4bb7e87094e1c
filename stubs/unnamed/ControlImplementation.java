// Stand-in for CameraX's camera control implementation: only the members this project calls.
package unnamed;

public interface ControlImplementation {
}
