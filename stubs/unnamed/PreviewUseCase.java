// Stand-in for CameraX's image capture use case: only the members this project calls.
package unnamed;

public class PreviewUseCase extends UseCase {
}
