// Stand-in for CameraX's image info backed by a capture result: only the members this project calls.
package unnamed;

public final class CaptureResultFrameInfo implements FrameInfo {
    public final FrameMetadata captureResult;

    public CaptureResultFrameInfo(FrameMetadata captureResult) {
        this.captureResult = captureResult;
    }
}
