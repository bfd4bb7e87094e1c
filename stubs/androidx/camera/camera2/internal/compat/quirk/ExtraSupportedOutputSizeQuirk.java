// Stand-in for CameraX's camera quirks: only the members this project calls.
package androidx.camera.camera2.internal.compat.quirk;

/** Marks devices with output sizes the camera leaves out of its list; none is registered here. */
public class ExtraSupportedOutputSizeQuirk {
}
