// Stand-in for CameraX's auto-white-balance states: only the members this project calls.
package unnamed;

public enum AutoWhiteBalanceState {
    UNKNOWN,
    CONVERGED
}
