// Stand-in for CameraX's camera initialization setup: only the members this project calls.
package unnamed;

public final class CameraSetup {
}
