// Stand-in for Camera2 interop's camera device reference: only the members this project calls.
package unnamed;

public final class CameraDeviceRef {
}
