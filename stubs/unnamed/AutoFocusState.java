// Stand-in for CameraX's auto-focus states: only the members this project calls.
package unnamed;

public enum AutoFocusState {
    UNKNOWN,
    PASSIVE_FOCUSED,
    LOCKED_FOCUSED
}
