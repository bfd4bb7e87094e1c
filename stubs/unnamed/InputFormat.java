// Stand-in for CameraX: only the members this project calls.
package unnamed;

/** The image format a capture pipeline takes as input. */
public enum InputFormat {
    DEFAULT,
    YUV
}
