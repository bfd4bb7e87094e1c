// Stand-in for CameraX's dynamic range profile entry: only the members this project calls.
package unnamed;

public final class HdrProfile {
}
