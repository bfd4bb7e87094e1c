// Stand-in for CameraX's camera device state callback executor wrapper: only the members this project calls.
package unnamed;

public final class CameraDeviceCallback {
    public final Object stateCallback;

    public CameraDeviceCallback(Object stateCallback) {
        this.stateCallback = stateCallback;
    }
}
