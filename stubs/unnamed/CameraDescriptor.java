// Stand-in for a camera's descriptor: only the members this project calls.
package unnamed;

public final class CameraDescriptor {
    public String cameraId;
}
