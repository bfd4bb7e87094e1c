// Stand-in for CameraX's use case config factory capture types: only the members this project calls.
package unnamed;

public enum UseCaseType {
    STREAM_SHARING
}
