// Stand-in for CameraX UseCase.StateChangeCallback: only the members this project calls.
package unnamed;

/** Told when a use case becomes active or inactive, is updated, or is reset. */
public interface Scrollable {
    void activate(UseCase useCase);

    void deactivate(UseCase useCase);

    void resume(UseCase useCase);

    void restart(UseCase useCase);
}
