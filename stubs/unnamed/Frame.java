// Stand-in for CameraX: only the members this project calls.
package unnamed;

/** A frame passed between surface listeners. */
public interface Frame {
}
