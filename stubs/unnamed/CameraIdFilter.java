// Stand-in for CameraX's camera filter by id: only the members this project calls.
package unnamed;

public final class CameraIdFilter {
    public final String cameraId;

    public CameraIdFilter(String cameraId) {
        this.cameraId = cameraId;
    }
}
