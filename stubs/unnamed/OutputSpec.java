// Stand-in for CameraX's surface output transform spec: only the members this project calls.
package unnamed;

public final class OutputSpec {
}
