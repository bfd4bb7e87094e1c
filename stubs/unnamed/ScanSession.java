// Stand-in for the CameraX camera-control session that keeps the registered capture callbacks: only the members this project calls.
package unnamed;

public final class ScanSession {
    public final CallbackSet callbacks;

    public ScanSession(CallbackSet callbacks) {
        this.callbacks = callbacks;
    }
}
