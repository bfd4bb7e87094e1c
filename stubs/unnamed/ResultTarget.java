// Stand-in for the CameraX image proxy handed to a close listener: only the members this project calls.
package unnamed;

public interface ResultTarget {
}
