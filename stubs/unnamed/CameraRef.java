// Stand-in for CameraX's camera internal reference: only the members this project calls.
package unnamed;

/** A camera a surface transform is taken from. */
public interface CameraRef {
}
