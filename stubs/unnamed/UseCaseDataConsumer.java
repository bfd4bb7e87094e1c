// Stand-in for a CameraX use case data consumer: only the members this project calls.
package unnamed;

public interface UseCaseDataConsumer {
    void accept(UseCaseData data);
}
