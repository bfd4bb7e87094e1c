// Stand-in for CameraX's auto-exposure states: only the members this project calls.
package unnamed;

public enum AutoExposureState {
    UNKNOWN,
    CONVERGED
}
