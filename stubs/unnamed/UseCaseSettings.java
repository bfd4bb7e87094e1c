// Stand-in for the use case config CameraX's attach state keeps: only the members this project calls.
package unnamed;

public final class UseCaseSettings {
}
