// Stand-in for CameraX's image-available listener: only the members this project calls.
package unnamed;

/**
 * The code hears frames under two types, and readers with frames ready under any; a listener
 * overrides the one it takes and ignores the others.
 */
public interface FrameListener {
    default void onFrame(Frame frame) {
    }

    default void onFrame(ImageFrame frame) {
    }

    default void onFrame(Object reader) {
    }
}
