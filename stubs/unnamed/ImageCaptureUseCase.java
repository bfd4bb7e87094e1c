// Stand-in for CameraX's preview-style use case the measurement screen binds: only the members this project calls.
package unnamed;

public class ImageCaptureUseCase extends UseCase {
    public Object surfaceProvider;
    public int targetRotation = -1;

    public void setSurfaceProvider(Object surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /**
     * Returns whether the rotation changed.
     */
    public boolean setTargetRotation(int rotation) {
        if (this.targetRotation == rotation) {
            return false;
        }
        this.targetRotation = rotation;
        return true;
    }

    public void onRotationChanged() {
    }
}
