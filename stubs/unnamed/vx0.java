// Stand-in for CameraX PreviewView's stream state: only the members this project calls.
package unnamed;

public enum vx0 {
    STREAMING
}
