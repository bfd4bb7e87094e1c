// Stand-in for the CameraX capture-result quality value: only the members this project calls.
package unnamed;

public enum ResultQuality {
    UNKNOWN
}
