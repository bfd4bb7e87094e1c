// Stand-in for a CameraX use case data consumer: only the members this project calls.
package unnamed;

public final class UseCaseDataConsumer {
}
