// Stand-in for CameraX's dynamic range: only the members this project calls.
package unnamed;

public final class DynamicRange {
}
