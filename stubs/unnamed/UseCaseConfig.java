// Stand-in for CameraX's use case config: only the members this project calls.
package unnamed;

public interface UseCaseConfig {
    ConfigOption USE_CASE_TYPE = new ConfigOption("camerax.core.useCase.captureType", UseCaseType.class, null);
}
