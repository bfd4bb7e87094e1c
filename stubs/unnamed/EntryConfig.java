// Stand-in for CameraX's use-case config of a stream entry: only the members this project calls.
package unnamed;

public final class EntryConfig {
}
