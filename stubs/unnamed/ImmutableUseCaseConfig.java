// Stand-in for CameraX's built use case config: only the members this project calls.
package unnamed;

public final class ImmutableUseCaseConfig implements UseCaseConfig {
    public final ImmutableOptions options;

    public ImmutableUseCaseConfig(ImmutableOptions options) {
        this.options = options;
    }
}
