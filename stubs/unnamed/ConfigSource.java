// Stand-in for CameraX's config builder: only the members this project calls.
package unnamed;

public interface ConfigSource {
    UseCaseConfig getConfig();
}
