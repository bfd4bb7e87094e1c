// Stand-in for CameraX's camera internal: only the members this project calls.
package unnamed;

/** The camera a surface request is for; no camera is present on this host. */
public interface CameraSource {
    boolean isYuvCapable();
}
