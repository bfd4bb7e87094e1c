// Stand-in for CameraX's use case config factory: only the members this project calls.
package unnamed;

public interface CameraPolicy {
    MirrorMode provide(UseCaseType type, int captureMode);
}
