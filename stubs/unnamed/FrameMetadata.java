// Stand-in for CameraX's camera capture result: only the members this project calls.
package unnamed;

public interface FrameMetadata {
    AutoFocusState getAfState();

    AutoExposureState getAeState();

    AutoWhiteBalanceState getAwbState();
}
