// Stand-in for CameraX's extendable builder: only the members this project calls.
package unnamed;

public interface MutableConfigSource {
    MutableOptions getMutableConfig();
}
