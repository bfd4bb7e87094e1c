// Stand-in for CameraX's camera quirks: only the members this project calls.
package androidx.camera.camera2.internal.compat.quirk;

/** Marks devices whose camera crops some output sizes; none is registered here. */
public class ExtraCroppingQuirk {
}
